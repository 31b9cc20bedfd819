/*
 * Models a configuration payload made of a code, options, a free-form extras map, a pack,
 * settings, a timestamp and an owner profile. Options can also be filled by hand from a raw
 * JSONObject. For each key it reads, the field's current value serves as the fallback.
 */
package api;

import java.util.Map;

import org.json.JSONObject;

import talreLio.WireName;
import model.Profile;
import brareRel.ApiResponse;
import text.StringDecoder;
import obriRel.JsonUtils;

public class ConfigResponse extends ApiResponse<ConfigResponse.Data> {

    /**
     * Data is static, so it can be built without an outer instance, unlike the inner Options, Pack
     * and Settings classes.
     */
    public static class Data {
        @WireName("")
        public String code;
        @WireName("")
        public Options options;
        @WireName("")
        public Map<String, Object> extras;
        @WireName("")
        public Pack pack;
        @WireName("")
        public Settings settings;
        @WireName("")
        public long timestamp;
        @WireName("")
        public Profile.Owner owner = null;
    }

    public class Options {
        @WireName("")
        public String token;
        @WireName("")
        public boolean enabled = false;
        @WireName("")
        public String key;

        // Reads the options from the JSON object, keeping the current values as defaults.
        public void parse(Options other, JSONObject json) {
            // A null object leaves all three fields as they were.
            if (json == null) {
                return;
            }
            // Any exception while decoding keys or reading values is printed and swallowed. Fields
            // assigned before the failure keep their new values, and the later ones stay
            // unchanged.
            try {
                enabled = JsonUtils.getBoolean(json, StringDecoder.decode(new byte[]{}, ""), enabled);
                key = JsonUtils.getString(json, StringDecoder.decode(new byte[]{}, ""), key);
                token = JsonUtils.getString(json, StringDecoder.decode(new byte[]{}, ""), token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class Pack {
        @WireName("")
        public String value;
    }

    public class Settings {
        /**
         * These initializers give mode 1 and version 2 before any payload values are applied.
         */
        @WireName("")
        public int mode = 1;
        @WireName("")
        public int version = 2;
        @WireName("")
        public String label;
        @WireName("")
        public String url;
    }
}
