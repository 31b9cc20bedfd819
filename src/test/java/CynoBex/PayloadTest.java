/*
 * Checks that Payload.toJson writes both fields into a two-key JSON object. The test reads values
 * back by position in names() rather than by key, so it fixes no key names, only that the first
 * field's value comes first.
 */
package CynoBex;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class PayloadTest {
    @Test
    public void toJsonKeepsBothValues() throws Exception {
        Payload payload = new Payload();
        payload.firstValue = "a";
        payload.secondValue = "b";
        JSONObject json = new JSONObject(payload.toJson());
        assertEquals(2, json.length());
        assertEquals("ab", json.getString(json.names().getString(0)) + json.getString(json.names().getString(1)));
    }
}
