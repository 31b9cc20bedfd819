package tj1qFYV_ralsatra;

import java.util.Map;

import org.json.JSONObject;

public class MapItem extends JsonItem  {

    Map<String, Object> entries = null;
    String name;

    public MapItem(String name, Map<String, Object> entries) {
        this.name = name;
        this.entries = entries;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), name);
            if (entries != null) {
                JSONObject jsonDataEntries = new JSONObject();
                for (Map.Entry<String, Object> entry : entries.entrySet()) {
                    try {
                        jsonDataEntries.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), jsonDataEntries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

}
