/*
 * Typed wrappers over one private SharedPreferences file, named from the package name plus a
 * decoded suffix. Every write commits synchronously before returning. Every read and write
 * tolerates a null context, doing nothing or returning the given default.
 */
package prefs_ralsatra;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    /**
     * Cached from the first non-null context and reused by all later calls, whatever context they
     * pass; the synchronized getter keeps two threads from creating it twice.
     */
    private static SharedPreferences prefs = null;
    private static String TAG = strings.StringDecoder.decode(new byte[]{}, "");

    private static synchronized SharedPreferences getSharedPreferences (Context context) {
        if (prefs == null) prefs = context.getSharedPreferences(context.getPackageName() + strings.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        return prefs;
    }

    public static void putAndCommitKey (Context context, String key, int value) {
        if (context == null) return;
        // commit() writes to disk on the calling thread, so these calls block; a value of another
        // type stored under the same key is overwritten.
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey (Context context, String key, float value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey (Context context, String key, long value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey (Context context, String key, String value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey (Context context, String key, boolean value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey (Context context, String key, int devValue) {
        if (context == null) return devValue;
        // Reading a key that was stored with a different type throws ClassCastException rather
        // than returning the default.
        return getSharedPreferences(context).getInt(key, devValue);
    }

    public static float getByKey (Context context, String key, float devValue) {
        if (context == null) return devValue;
        return getSharedPreferences(context).getFloat(key, devValue);
    }

    public static long getByKey (Context context, String key, long devValue) {
        if (context == null) return devValue;
        return getSharedPreferences(context).getLong(key, devValue);
    }

    public static String getByKey (Context context, String key, String devValue) {
        if (context == null) return devValue;
        return getSharedPreferences(context).getString(key, devValue);
    }

    public static Boolean getByKey (Context context, String key, Boolean devValue) {
        if (context == null) return devValue;
        return getSharedPreferences(context).getBoolean(key, devValue);
    }

    public static int dpToPx (Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

}
