package tj1qFYV_ralsatra;

import org.json.JSONObject;

public abstract class JsonItem {
	public abstract JSONObject toJSONObject();
}
