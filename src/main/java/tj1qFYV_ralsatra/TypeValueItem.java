package tj1qFYV_ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeValueItem extends JsonItem {

    String type;
    String value;

    public TypeValueItem(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), type);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }

}
