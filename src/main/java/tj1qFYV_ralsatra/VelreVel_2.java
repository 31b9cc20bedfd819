package tj1qFYV_ralsatra;

import org.json.JSONObject;

public class VelreVel_2 extends lannoVan_2 {

    @Override
    public JSONObject toJSONObject() {
        return null;
    }

}
