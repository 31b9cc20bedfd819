/*
 * Reads the stored user id, last time and session key through AppUtils preferences with the
 * Context from AppContext; each returns its default (empty string or -1) when that Context is null
 * or the key is absent.
 */
package rallaZo;

import android.content.Context;

import K5FAsO9_ralsatra.HiddenStrings;

public class UserInfo {
    // the key under which a login stores the uid (AdLogger.onLoginSuccess, setSession)
    static final String UID_KEY = HiddenStrings.decode(new byte[]{}, "");

    public static String getUid() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, UID_KEY, "");
    }

    public static long getLastTime() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, HiddenStrings.decode(new byte[]{}, ""), -1L);
    }

    public static String getSessionKey() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, HiddenStrings.decode(new byte[]{}, ""), "");
    }
}
