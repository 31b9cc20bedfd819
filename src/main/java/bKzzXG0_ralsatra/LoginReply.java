/*
 * The login reply as a Gson bean, plus rawOptions, which reads the same body with org.json. The
 * raw object lets NetOptOptions.merge tell a switch sent as false from a switch that is missing.
 * Gson leaves both as false, so the bean alone cannot tell them apart.
 */
package bKzzXG0_ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

/** The old SDK's login reply (Gson bean: each field is read under its own name). */
public class LoginReply extends brareRel.ApiResponse<LoginReply.LoginData> {

    public static class LoginData {
        public ZalteRia.ConfigBeans.Config Vyqyd7U_ralsatra;
        public ApiKey l7z5bYb_ralsatra;
        public long D7VpBOg_ralsatra;
        public String zdZRy6P_ralsatra;
        public UserConfig g7JC3k2_ralsatra;
        public Object eVhYFTG_ralsatra;
        // the account id that billing hands on with each purchase
        public String m8F9Pma_ralsatra;
        // the net-opt options, which the link's login handling hands to its switch
        public NetOptOptions options;
    }

    /** The net-opt options' own JSON object in a login reply's body, or null where the body is not one. */
    public static JSONObject rawOptions(String body) {
        try {
            // A body that is not JSON, or that lacks "data" or "options" as objects, throws
            // JSONException and yields null.
            return new JSONObject(body).getJSONObject("data").getJSONObject("options");
        } catch (JSONException e) {
            return null;
        }
    }

    public static class ApiKey {
        public String Yk9LprP_ralsatra;
    }

    /** The user's config. */
    public static class UserConfig {
    }

    /** The net-opt options. */
    public static class NetOptOptions {
        public boolean R1O6y6i_ralsatra;

        // takes the switch from the newer options where their raw reply names it; a reply without it keeps the current one
        public void merge(NetOptOptions other, JSONObject raw) {
            // With raw {"a":1} the current switch is kept; when raw holds the key, or raw is null,
            // the switch is copied from other. A null other never changes it.
            if (other != null && (raw == null || raw.has("R1O6y6i_ralsatra"))) {
                R1O6y6i_ralsatra = other.R1O6y6i_ralsatra;
            }
        }
    }
}
