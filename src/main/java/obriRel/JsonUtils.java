/*
 * Typed reads from an org.json object that never throw. Each getter checks has(key) first and
 * returns the default when the key is absent. Any exception, such as a value of the wrong type or
 * a null object, is swallowed and also yields the default. Callers therefore cannot tell a missing
 * key from a bad value.
 */
package obriRel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A helper class for getting values from a JSONObject.
 */
public class JsonUtils {
    /**
     * Gets an integer value from the given object and key.
     *
     * @param object The JSONObject containing the key.
     * @param key The key value to retrieve.
     * @param defaultValue A default value to return if the given key doesn't
     * exist in the object.
     * @return The integer value associated with the given key.
     */
    public static int getInt(JSONObject object, String key, int defaultValue) {
        // org.json converts where it can: a numeric string such as "42" gives 42, and 3.9
        // truncates to 3; a non-numeric string throws and falls back to the default.
        try {
            if (object.has(key)) {
                return object.getInt(key);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Gets a long value from the given object and key.
     *
     * @param object The JSONObject containing the key.
     * @param key The key value to retrieve.
     * @param defaultValue A default value to return if the given key doesn't
     * exist in the object.
     * @return The long value associated with the given key.
     */
    public static long getLong(JSONObject object, String key, long defaultValue) {
        // Same conversion as getInt but to long, so values beyond the int range survive; a
        // fractional number still truncates.
        try {
            if (object.has(key)) {
                return object.getLong(key);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Gets a double value from the given object and key.
     *
     * @param object The JSONObject containing the key.
     * @param key The key value to retrieve.
     * @param defaultValue A default value to return if the given key doesn't
     * exist in the object.
     * @return The double value associated with the given key.
     */
    public static double getDouble(JSONObject object, String key, double defaultValue) {
        // Numeric strings such as "1.5" are parsed; anything non-numeric gives the default.
        try {
            if (object.has(key)) {
                return object.getDouble(key);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Gets a boolean value from the given object and key.
     *
     * @param object The JSONObject containing the key.
     * @param key The key value to retrieve.
     * @param defaultValue A default value to return if the given key doesn't
     * exist in the object.
     * @return The boolean value associated with the given key.
     */
    public static boolean getBoolean(JSONObject object, String key, boolean defaultValue) {
        // Besides real JSON booleans, the strings "true" and "false" in any letter case are
        // accepted; any other value falls back to the default.
        try {
            if (object.has(key)) {
                return object.getBoolean(key);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Gets a string value from the given object and key.
     *
     * @param object The JSONObject containing the key.
     * @param key The key value to retrieve.
     * @param defaultValue A default value to return if the given key doesn't
     * exist in the object.
     * @return The string value associated with the given key.
     */
    public static String getString(JSONObject object, String key, String defaultValue) {
        // The default is returned exactly as given, so passing a null default makes null a
        // possible result.
        try {
            if (object.has(key)) {
                return object.getString(key);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Gets {@link JSONArray} from the given object.
     *
     * @param object The {@link JSONObject} containing the key.
     * @param key The key used to retrieve a {@link JSONArray}.
     * @param defaultValue A {@link JSONArray} that may be used as a default.
     * @return The JSONArray associated with the given key.
     */
    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray defaultValue) {
        // Only a real JSON array qualifies; a string or object under the key throws and returns
        // the default, which may be null.
        try {
            if (object.has(key)) {
                return object.getJSONArray(key);
            }
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    /**
     * Gets {@link JSONObject} from the given object.
     *
     * @param object The {@link JSONObject} containing the key.
     * @param key The key used to retrieve a {@link JSONObject}.
     * @param defaultValue A default {@link JSONObject} to set the {@link
     * JSONObject} that may be used as a default.
     * @return The {@link JSONObject} associated with the given key.
     */
    public static JSONObject getJSONObject(JSONObject object, String key, JSONObject defaultValue) {
        // Likewise, only a nested JSON object qualifies; any other value under the key yields the
        // default.
        try {
            if (object.has(key)) {
                return object.getJSONObject(key);
            }
        } catch (Exception ignore) {
        }
        return defaultValue;
    }
}
