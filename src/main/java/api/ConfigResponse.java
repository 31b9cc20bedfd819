package api;

import java.util.Map;

import org.json.JSONObject;

import json.JsonKey;
import model.Profile;
import net.BaseResponse;
import text.StringDecoder;
import util.JsonUtils;

public class ConfigResponse extends BaseResponse<ConfigResponse.Data> {

    public static class Data {
        @JsonKey("")
        public String code;
        @JsonKey("")
        public Options options;
        @JsonKey("")
        public Map<String, Object> extras;
        @JsonKey("")
        public Pack pack;
        @JsonKey("")
        public Settings settings;
        @JsonKey("")
        public long timestamp;
        @JsonKey("")
        public Profile.Owner owner = null;
    }

    public class Options {
        @JsonKey("")
        public String token;
        @JsonKey("")
        public boolean enabled = false;
        @JsonKey("")
        public String key;

        // Reads the options from the JSON object, keeping the current values as defaults.
        public void parse(Options other, JSONObject json) {
            if (json == null) {
                return;
            }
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
        @JsonKey("")
        public String value;
    }

    public class Settings {
        @JsonKey("")
        public int mode = 1;
        @JsonKey("")
        public int version = 2;
        @JsonKey("")
        public String label;
        @JsonKey("")
        public String url;
    }
}
