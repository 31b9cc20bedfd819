/*
 * Keeps the event-server base address under one persistent key through AppUtils. Reading it back
 * gives an empty string when nothing has been stored.
 */
package rallaZo;

import android.text.TextUtils;

/** Holds the base address of the event server: the one given to init, or the one a login hands on. */
public class EventServerUrl {
    private static final String URL_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static void save(String url) {
        AppUtils.putAndCommitKey(AppContext.getContext(), URL_KEY, url);
    }

    public static String get() {
        return AppUtils.getByKey(AppContext.getContext(), URL_KEY, "");
    }

    /** Without an event-server address the default event tracker is used. */
    public static boolean isDefaultMode() {
        // An address that was never saved and an empty saved address both count as default mode.
        return TextUtils.isEmpty(get());
    }
}
