package tj1qFYV_ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

public class IntItem extends JsonItem {

    int value;
    String name;

    public IntItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), name);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }

}
