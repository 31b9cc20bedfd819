/*
 * Checks that Gson fills the typed response classes from JSON, and that parsing config options
 * keeps each field's value when the JSON lacks its key.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;

import talreLio.WireName;

public class ApiResponsesTest {
    @Test
    public void gsonFillsTheTypedDataOfTheResponses() throws Exception {
        Gson gson = new Gson();
        TimeResponse time = gson.fromJson("{\"message\":\"ok\",\"timestamp\":7,\"data\":{\"time\":42}}", TimeResponse.class);
        assertEquals(7, time.timestamp);
        assertEquals(42, time.data.time);
        // The empty object inside items still counts as one element.
        EntryListResponse list = gson.fromJson("{\"data\":[{\"label\":\"x\",\"group\":{\"items\":[{}]}}]}", EntryListResponse.class);
        assertEquals("x", list.data.get(0).label);
        assertEquals(1, list.data.get(0).group.items.size());
        // The time field must carry the WireName annotation.
        assertNotNull(TimeResponse.Data.class.getField("time").getAnnotation(WireName.class));
    }

    @Test
    public void configOptionsKeepTheirValuesForMissingKeys() {
        // Options is an inner class, so building it needs an enclosing ConfigResponse.
        ConfigResponse.Options options = new ConfigResponse().new Options();
        options.enabled = true;
        options.key = "k";
        // Parsing an empty object must keep the values set above.
        options.parse(options, new JSONObject());
        assertTrue(options.enabled);
        assertEquals("k", options.key);
    }
}
