/*
 * Holds one shared remote configuration, taken from a login reply or read back from a saved file,
 * and hands its parts to other components. applyResponse keeps the reply's config when it has one,
 * and otherwise falls back to the saved file through getConfig. It then passes conversion data and
 * several JSON sections on to the SDK and ad components. parseAndSave writes the raw config object
 * from a response to that file, so that a later start can load it. The typed getters read the
 * in-memory config and fall back to defaults when a key is absent or unparseable.
 */
package dormeTo;

import android.text.TextUtils;
import android.util.Log;

import bKzzXG0_ralsatra.LoginReply;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Created eagerly, so every caller of getInstance shares the one config field below.
     */
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    // the file that the last good config is saved to and loaded from
    private static final String CONFIG_FILE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Stays null until a reply supplies a config or getConfig loads one from the file; once it is
     * set, the file is not read again.
     */
    private ZalteRia.ConfigBeans.Config config = null;
    private static String TAG = "";
    private String emptyString = "";

    static {
        TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public void applyResponse(LoginReply result) {
        if (result.data == null) {
            return;
        }

        // A reply without a config leaves any earlier in-memory config in place rather than
        // clearing it.
        if (((LoginReply.LoginData) result.data).Vyqyd7U_ralsatra != null) {
            this.config = ((LoginReply.LoginData) result.data).Vyqyd7U_ralsatra;
        }

        // load the last known good config
        getConfig(); // this call will force the config to be loaded

        // use config
        if (config != null && config.version != null) {
            try {
                // Each entry's value is itself a map, and only one field of it is copied, so the
                // result maps each entry key to a single string.
                Iterator iterator = config.Y0jKhSL_ralsatra
                        .entrySet()
                        .iterator();
                Map<String, String> map = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    map.put((String) entry.getKey(),
                            ((Map<String, String>) entry.getValue()).get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")));
                }
                // Empty maps are not forwarded; any cast or lookup error in the loop is caught
                // below, and then nothing is forwarded.
                if (!map.isEmpty()) {
                    com.appsflyer.AdjustWrapper.setConversionData(map);
                }
            } catch (Exception e) {
            }
        }

        // Each section below is turned back into JSON text with the shared Gson instance before it
        // is handed on, so receivers get a string rather than the bean.
        if (config != null && config.version != null) { // check null to prevent run exception here
            if (config.XaZjeeo_ralsatra != null && !config.XaZjeeo_ralsatra.isEmpty()) {
                telleVio.SdkConfig.getInstance().saveConfig(GsonHolder.getGson().toJson(config.XaZjeeo_ralsatra));
            } else {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                // A missing or empty section still results in a save call, with an empty string,
                // instead of skipping the save.
                telleVio.SdkConfig.getInstance().saveConfigUnchecked(emptyString);
            }

            // The first ad config prefers this section and uses the next one only when this one is
            // null or empty; when both are missing, nothing is sent.
            if (config.uT01Ip0_ralsatra != null && !config.uT01Ip0_ralsatra.isEmpty()) {
                VelreVel.AdFacade.getInstance().processFirstConfig(GsonHolder.getGson().toJson(config.uT01Ip0_ralsatra));
            } else if (config.ElXvpR9_ralsatra != null && !config.ElXvpR9_ralsatra.isEmpty()) {
                VelreVel.AdFacade.getInstance().processFirstConfig(GsonHolder.getGson().toJson(config.ElXvpR9_ralsatra));
            } else {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            }

            if (config.ztGBADl_ralsatra != null && !config.ztGBADl_ralsatra.isEmpty()) {
                VelreVel.AdFacade.getInstance().processSecondConfig(GsonHolder.getGson().toJson(config.ztGBADl_ralsatra));
            } else {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            }

            if (config.p8Jw7C1_ralsatra != null && !config.p8Jw7C1_ralsatra.isEmpty()) {
                VelreVel.AdFacade.getInstance().processThirdConfig(GsonHolder.getGson().toJson(config.p8Jw7C1_ralsatra));
            } else {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            }

            if (config.CkR2zK4_ralsatra != null && !config.CkR2zK4_ralsatra.isEmpty()) {
                VelreVel.AdFacade.getInstance().newbyearParseAds(GsonHolder.getGson().toJson(config.CkR2zK4_ralsatra));
            } else {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            }
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }

    /**
     * getJSONObject throws when the data object is absent or the text is not JSON, and the outer
     * catch handles that; the inner catch covers failures while checking the nested config or
     * writing it. The config is saved only when a required field inside it is present and
     * non-empty.
     */
    public void parseAndSave(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);

            JSONObject jsonData = jsonObject.getJSONObject(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));

            try {
                if (jsonData.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    JSONObject jsonConfig = jsonData.getJSONObject(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));

                    if (jsonConfig.has(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))
                            && !TextUtils.isEmpty(jsonConfig.getString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")))) {
                        // The object's own string form is written, so loadConfigFromFile must be
                        // able to parse this same shape into the config bean.
                        String jsonStr = jsonConfig.toString();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            obriRel.AppUtils.saveFile(SdkContext.getContext(), CONFIG_FILE, jsonStr, true);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the field is null, each call reads the file again, because a failed load leaves the
     * field null.
     */
    public ZalteRia.ConfigBeans.Config getConfig() {
        if (this.config == null) {
            this.config = loadConfigFromFile();
        }
        return this.config;
    }

    public float getFloatConfig() {
        float floatConfig = 0;
        try {
            // Returns 0 when there is no config or when its nested object is missing.
            if (getConfig() != null && config.crmyvqi_ralsatra != null) {
                floatConfig = this.config.crmyvqi_ralsatra.BdYTGxW_ralsatra;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return floatConfig;
    }

    /**
     * Returns null for an empty or missing file and for a parsed config with a null version, so
     * throughout this class a non-null version marks a usable config.
     */
    private ZalteRia.ConfigBeans.Config loadConfigFromFile() {
        String jsonData = obriRel.AppUtils.loadFile(SdkContext.getContext(), CONFIG_FILE, true);
        if (!TextUtils.isEmpty(jsonData)) {
            ZalteRia.ConfigBeans.Config configReceive = GsonHolder.getGson().fromJson(jsonData, ZalteRia.ConfigBeans.Config.class);
            if (configReceive != null && configReceive.version != null) {
                return configReceive;
            }
        }

        return null;
    }

    /**
     * Flags default to off when the key is missing or its value cannot be read.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        ZalteRia.ConfigBeans.Config configReceive = getConfig();
        Map values = configReceive != null && configReceive.fPQThCI_ralsatra != null ? configReceive.fPQThCI_ralsatra : null;
        if (values != null && values.containsKey(key)) {
            String stringValue = values.get(key).toString();
            // "true"/"false" are read as booleans, anything else as a number where 1 means true
            if ("true".equalsIgnoreCase(stringValue) || "false".equalsIgnoreCase(stringValue)) {
                return Boolean.parseBoolean(stringValue);
            }
            try {
                // Any number equal to one counts as true: "1" or "1.0" gives true, "2" or "0.5"
                // gives false, and text that is not a number falls through to defaultValue.
                return Double.parseDouble(stringValue) == 1;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    public float getNumberValue(String key, float defaultValue) {
        ZalteRia.ConfigBeans.Config configReceive = getConfig();
        Map values = configReceive != null && configReceive.fPQThCI_ralsatra != null ? configReceive.fPQThCI_ralsatra : null;
        if (values != null && values.containsKey(key)) {
            String stringValue = values.get(key).toString();
            try {
                // For example, "2.5" returns 2.5f, and "abc" throws, is caught, and returns
                // defaultValue.
                return Float.parseFloat(stringValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        ZalteRia.ConfigBeans.Config configReceive = getConfig();
        Map values = configReceive != null && configReceive.fPQThCI_ralsatra != null ? configReceive.fPQThCI_ralsatra : null;
        if (values != null && values.containsKey(key)) {
            try {
                // A key that is present with a null value throws inside toString, and the catch
                // returns defaultValue.
                return values.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + key);
        }

        return defaultValue;
    }

    /**
     * Returns the first non-null of two maps, preferring the first, or null when neither map or no
     * config exists. The returned map is the config's own instance, so a caller that changes it
     * changes the shared config.
     */
    public Map<String, Object> getValues() {
        if (getConfig() != null) {
            if (getConfig().cMBB8jk_ralsatra != null) {
                return getConfig().cMBB8jk_ralsatra;
            } else if (getConfig().sCibOaL_ralsatra != null) {
                return getConfig().sCibOaL_ralsatra;
            }
        }

        return null;
    }
}
