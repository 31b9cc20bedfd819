package rallaZo;

import android.content.Context;

import K5FAsO9_ralsatra.K5FAsO9_ralsatra_2;

public class UserInfo {
    public static String getUid() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), "");
    }

    public static long getLastTime() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), -1L);
    }

    public static String getSessionKey() {
        Context context = AppContext.getContext();
        return AppUtils.getByKey(context, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), "");
    }
}
