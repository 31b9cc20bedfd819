/*
 * Builds a JSON object from the two string fields and returns its text; both keys come from
 * HiddenStrings.decode calls.
 */
package CynoBex;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {
    public String firstValue;
    public String secondValue;

    public String toJson() {
        JSONObject object = new JSONObject();
        // A JSONException from either put is swallowed, so toJson still returns the object's text,
        // possibly missing fields.
        try {
            object.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), firstValue);
            object.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), secondValue);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
