package tj1qFYV_ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeTargetItem extends JsonItem {

    String type;
    String target;

    public TypeTargetItem(String type, String target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), type);
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }

}
