/*
 * Reads and writes single typed values in one private SharedPreferences file, which is opened
 * lazily and cached in a static field on first use. Every put commits synchronously and ignores
 * the commit result. A null context turns a put into a no-op and makes a get return its supplied
 * default. The remaining static methods ask the package manager for the debuggable flag, the
 * version code and manifest meta-data.
 */
package AlnoVel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class PreferenceHelper {
    private static SharedPreferences sharedPreferences;

    /**
     * Synchronized so concurrent first calls open the file once; after that the cached instance is
     * returned and the context argument is ignored.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences =
                    context.getSharedPreferences(context.getPackageName() + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void putAndCommitKey(Context context, String key, int valueInt) {
        if (context == null) {
            return;
        }
        // commit writes on the calling thread before returning, so a read made right afterwards
        // sees the new value.
        getSharedPreferences(context).edit().putInt(key, valueInt).commit();
    }

    public static void putAndCommitKey(Context context, String key, float valueFloat) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, valueFloat).commit();
    }

    public static void putAndCommitKey(Context context, String key, long valueLng) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, valueLng).commit();
    }

    public static void putAndCommitKey(Context context, String key, String valueStr) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, valueStr).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean valueBln) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, valueBln).commit();
    }

    public static int getByKey(Context context, String key, int valueInt) {
        if (context == null) {
            return valueInt;
        }
        // Returns the default when the key is absent; a value stored under the key with another
        // type makes SharedPreferences throw ClassCastException.
        return getSharedPreferences(context).getInt(key, valueInt);
    }

    public static float getByKey(Context context, String key, float valueFloat) {
        if (context == null) {
            return valueFloat;
        }
        return getSharedPreferences(context).getFloat(key, valueFloat);
    }

    public static long getByKey(Context context, String key, long valueLng) {
        if (context == null) {
            return valueLng;
        }
        return getSharedPreferences(context).getLong(key, valueLng);
    }

    public static String getByKey(Context context, String key, String valueStr) {
        if (context == null) {
            return valueStr;
        }
        return getSharedPreferences(context).getString(key, valueStr);
    }

    public static Boolean getByKey(Context context, String key, Boolean valueBln) {
        if (context == null) {
            return valueBln;
        }
        // The Boolean default is unboxed for getBoolean, so it must be non-null here; only the
        // null-context path returns it unchanged.
        return getSharedPreferences(context).getBoolean(key, valueBln);
    }

    public static boolean isDebuggable(Context context) {
        // Unlike the accessors above, there is no null guard: a null context throws
        // NullPointerException.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getVerCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the long code is turned into text and parsed back, so 42 becomes
            // "42" and then 42; a code above Integer.MAX_VALUE throws NumberFormatException.
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        }
        return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));

    }

    public static PackageInfo getPackageInfo(Context appContext) {
        PackageManager packageManager = appContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests the basic record; an unknown package is logged and yields null,
            // which getVerCode would then dereference.
            packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // A key missing from the bundle gives null, while a null metaData bundle or a
            // package-manager failure lands in the catch and gives an empty string.
            return bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
