package tj1qFYV_ralsatra;

import org.json.JSONObject;

public class JsonObjectItem extends JsonItem {

    JSONObject data = null;
    String name;

    public JsonObjectItem(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), name);
            if (data != null)
                jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

}
