/*
 * Holds one process-wide configuration. init fills it with built-in defaults, then swaps in the
 * saved values and map when the JSON saved in app preferences holds both required entries.
 * loadStoredConfig reads the saved string through AppUtils and parseJson turns it into a string
 * map. hasRequiredKeys then decides whether that map replaces the defaults. saveConfig and
 * saveConfigUnchecked only write the string, so a save reaches the getters after init runs again,
 * and every getter returns null before the first init.
 */
package telleVio;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.StringConstants;
import com.appsflyer.SdkContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import obriRel.AppUtils;

/**
 * SDK configuration holder
 * Manages keys from built-in defaults or local storage
 */
public class SdkConfig {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final SdkConfig INSTANCE = new SdkConfig();
    
    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "");
    
    private final String keyFirst = K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "");
    
    private final String keySecond = K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "");
    
    private final String keyThird = K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "");
    
    private final String keyFourth = K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "");

    // the prefs key that the server's SDK keys are saved under and read back from
    private final String configKey = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    /**
     * Starts empty and is replaced only when the saved string parses to a non-empty map, so an
     * empty or unparsable save leaves an earlier map in place.
     */
    private Map<String, String> storedMap = new HashMap<>();

    private Settings settings;

    private SdkConfig() {
        settings = new Settings();
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /**
     * True when the host app is built debuggable; init uses it to gate the dump of every setting
     * to the log.
     */
    private boolean isDebug() {
        return (SdkContext.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns null for empty input or any parse error, otherwise a map of each non-empty key whose
     * value differs from the decoded filter string; getString turns non-string values into text,
     * so a number 5 is stored as "5".
     */
    private Map<String, String> parseJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    String value;
                    if (jsonObject.has(key)) {
                        value = jsonObject.getString(key);
                    } else {
                        value = "";
                    }
                    
                    // Entries whose value equals the decoded string are dropped instead of stored.
                    if (!TextUtils.equals(value, K5FAsO9_ralsatra.HiddenStrings.decode(
                            new byte[]{}, ""))) {
                        result.put(key, value);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadStoredConfig() {
        // Errors are printed and swallowed, so init carries on and keeps whatever storedMap
        // already held.
        try {
            String raw = AppUtils.getByKey(
                    SdkContext.getContext(),
                    configKey,
                    "");
            
            if (TextUtils.isEmpty(raw)) {
                return;
            }
            
            Map<String, String> data = parseJson(raw);
            if (data != null && !data.isEmpty()) {
                storedMap = data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stored config is usable only if present and holding both required keys
    private boolean hasRequiredKeys() {
        // Reads preferences again instead of trusting storedMap alone, because storedMap is not
        // cleared when the saved string is empty; without this, a map from an earlier init would
        // still be used after the save was blanked.
        String configData = AppUtils.getByKey(
                SdkContext.getContext(),
                configKey,
                "");
        
        if (TextUtils.isEmpty(configData)) {
            return false;
        }
        
        if (TextUtils.isEmpty(storedMap.get(keyFirst))) {
            return false;
        }
        
        // keyFourth is only required here and is never copied into a single setting; callers reach
        // its value through getMap.
        return !TextUtils.isEmpty(storedMap.get(keyFourth));
    }

    /**
     * Defaults are written first and then overwritten as a group only when hasRequiredKeys passes,
     * so the first, second and third values and the map never mix defaults with saved entries,
     * while items, label and token always keep their defaults.
     */
    public void init() {
        loadStoredConfig();
        settings.setItems(StringConstants.DEFAULT_ITEMS);
        settings.setLabel(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        settings.setToken(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        
        settings.setFirstValue(K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
        settings.setThirdValue(K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
        // Unlike the other values, the second default is the empty string.
        settings.setSecondValue("");
        
        String defaultConfig = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        // parseJson can return null here, so getMap may return null when the saved config is not
        // used.
        settings.setMap(parseJson(defaultConfig));
        
        if (hasRequiredKeys()) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            // keySecond and keyThird are not checked, so these two values may be null even when
            // the check passes.
            settings.setFirstValue(storedMap.get(keyFirst));
            settings.setThirdValue(storedMap.get(keyThird));
            settings.setSecondValue(storedMap.get(keySecond));
            // Assigns the storedMap instance itself, so getMap returns that same map object.
            settings.setMap(storedMap);
        }
        
        if (isDebug()) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + settings.describe());
        }
    }

    public void saveConfig(String config) {
        // Null or empty input is ignored, keeping the previous save.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        
        AppUtils.putAndCommitKey(
                SdkContext.getContext(),
                configKey,
                config);
    }

    public void saveConfigUnchecked(String config) {
        // Writes even an empty string; the next init then fails hasRequiredKeys and falls back to
        // the defaults.
        AppUtils.putAndCommitKey(
                SdkContext.getContext(),
                configKey,
                config);
    }

    public String getFirstValue() {
        return settings.getFirstValue();
    }

    public String getThirdValue() {
        return settings.getThirdValue();
    }

    public String getSecondValue() {
        return settings.getSecondValue();
    }

    public Map<String, String> getMap() {
        return settings.getMap();
    }

    public String[] getItems() {
        return settings.getItems();
    }

    public String getLabel() {
        return settings.getLabel();
    }

    public String getToken() {
        return settings.getToken();
    }

    /**
     * Settings container class
     */
    private class Settings {
        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private Map<String, String> map;
        private String[] items;
        private String label;
        private String token;

        public String[] getItems() {
            return items;
        }

        /**
         * Keeps the caller's array reference, and getItems hands that same array back.
         */
        public void setItems(String[] items) {
            this.items = items;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public void setFirstValue(String firstValue) {
            this.firstValue = firstValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public void setSecondValue(String secondValue) {
            this.secondValue = secondValue;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        /**
         * Joins every field into one string for the debug log; null fields print as null and items
         * print through Arrays.toString.
         */
        public String describe() {
            return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + firstValue
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + thirdValue
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + secondValue
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + map
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + Arrays.toString(items)
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + label
                    + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
                    + token;
        }
    }
}
