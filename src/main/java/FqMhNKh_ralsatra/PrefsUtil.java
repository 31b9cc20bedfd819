/*
 * Typed wrappers over one lazily created SharedPreferences file, plus helpers that put values into
 * a JSONObject and swallow the errors. Every getter and setter first resolves the cached instance
 * through getSharedPreferences, so the first non-null Context passed fixes which file all later
 * calls read and write. The JSON helpers print any exception and return normally, so callers never
 * see a failed put.
 */
package FqMhNKh_ralsatra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import strings.Decoder;

public class PrefsUtil {
    /**
     * Created on first use and then reused for every later call, whichever context is passed
     * afterwards.
     */
    private static SharedPreferences prefs;

    /**
     * The synchronized method and the inner block both lock PrefsUtil.class, so only one caller
     * can create the instance; the file name is the package name with a decoded suffix appended.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences sharedPreferences;
        synchronized (PrefsUtil.class) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName() + Decoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
            }
            sharedPreferences = prefs;
        }
        return sharedPreferences;
    }

    public static void putAndCommitKey(Context context, String keyName, int value) {
        if (context != null) {
            // commit writes synchronously and blocks the calling thread until the write finishes;
            // a null context skips the write without any signal.
            getSharedPreferences(context).edit().putInt(keyName, value).commit();
        }
    }

    public static void putAndCommitKey(Context context, String keyName, float value) {
        if (context != null) {
            getSharedPreferences(context).edit().putFloat(keyName, value).commit();
        }
    }

    public static void putAndCommitKey(Context context, String keyName, long value) {
        if (context != null) {
            getSharedPreferences(context).edit().putLong(keyName, value).commit();
        }
    }

    public static void putAndCommitKey(Context context, String keyName, String value) {
        if (context != null) {
            getSharedPreferences(context).edit().putString(keyName, value).commit();
        }
    }

    public static void putAndCommitKey(Context context, String keyName, boolean value) {
        if (context != null) {
            getSharedPreferences(context).edit().putBoolean(keyName, value).commit();
        }
    }

    /**
     * A null context returns defaultValue without touching storage; if the key holds a value of
     * another type, SharedPreferences throws ClassCastException.
     */
    public static int getByKey(Context context, String keyName, int defaultValue) {
        if (context != null) {
            return getSharedPreferences(context).getInt(keyName, defaultValue);
        }
        return defaultValue;
    }

    public static float getByKey(Context context, String keyName, float defaultValue) {
        if (context != null) {
            return getSharedPreferences(context).getFloat(keyName, defaultValue);
        }
        return defaultValue;
    }

    public static long getByKey(Context context, String keyName, long defaultValue) {
        if (context != null) {
            return getSharedPreferences(context).getLong(keyName, defaultValue);
        }
        return defaultValue;
    }

    public static String getByKey(Context context, String keyName, String defaultValue) {
        if (context != null) {
            return getSharedPreferences(context).getString(keyName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * With a non-null context, defaultValue is unboxed for getBoolean and so must not be null;
     * with a null context it is returned unchanged, null included.
     */
    public static Boolean getByKey(Context context, String keyName, Boolean defaultValue) {
        if (context != null) {
            return getSharedPreferences(context).getBoolean(keyName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Masks ApplicationInfo.flags with FLAG_DEBUGGABLE; unlike the prefs helpers, this requires a
     * non-null context.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A null key makes put throw; the exception is printed and the node left unchanged. A null
     * value removes the key, as JSONObject defines.
     */
    public static void putJsonValue(JSONObject node, String key, Object value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject node, String key, String value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject node, String key, boolean value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject node, String key, long value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonValue(JSONObject node, String key, int value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NaN or an infinite value makes JSONObject.put throw; the exception is printed and the key is
     * left unset.
     */
    public static void putJsonValue(JSONObject node, String key, double value) {
        try {
            node.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
