package tj1qFYV_ralsatra;

import org.json.JSONObject;

public abstract class lannoVan_2 {
	public abstract JSONObject toJSONObject();
}
