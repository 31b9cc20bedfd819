package rallaZo;

import android.content.Context;

import K5FAsO9_ralsatra.HiddenStrings;

public class URyhRWi_ralsatra_2 {
    // the key under which a login stores the uid (lordeZo_2.onLoginSuccess, setSession)
    static final String UID_KEY = HiddenStrings.decode(new byte[]{}, "");

    public static String getUid() {
        Context context = lannoVan_2.getContext();
        return UBC16k5_ralsatra_2.getByKey(context, UID_KEY, "");
    }

    public static long getLastTime() {
        Context context = lannoVan_2.getContext();
        return UBC16k5_ralsatra_2.getByKey(context, HiddenStrings.decode(new byte[]{}, ""), -1L);
    }

    public static String getSessionKey() {
        Context context = lannoVan_2.getContext();
        return UBC16k5_ralsatra_2.getByKey(context, HiddenStrings.decode(new byte[]{}, ""), "");
    }
}
