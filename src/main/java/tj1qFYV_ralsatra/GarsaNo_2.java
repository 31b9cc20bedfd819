package tj1qFYV_ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

public class GarsaNo_2 extends lannoVan_2 {

    int value;
    String name;

    public GarsaNo_2(String name, int value) {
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
