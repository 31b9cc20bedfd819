package rallaZo;

import android.text.TextUtils;

/** Holds the base address of the event server: the one given to init, or the one a login hands on. */
public class K5FAsO9_ralsatra_2 {
    private static final String URL_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static void XE5sbIl_ralsatra(String url) {
        UBC16k5_ralsatra_2.putAndCommitKey(lannoVan_2.getContext(), URL_KEY, url);
    }

    public static String eyTxeLn_ralsatra() {
        return UBC16k5_ralsatra_2.getByKey(lannoVan_2.getContext(), URL_KEY, "");
    }

    /** Without an event-server address the default event tracker is used. */
    public static boolean vngGnu3_ralsatra() {
        return TextUtils.isEmpty(eyTxeLn_ralsatra());
    }
}
