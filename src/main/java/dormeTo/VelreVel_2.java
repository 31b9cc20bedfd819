package dormeTo;

import android.text.TextUtils;

import bKzzXG0_ralsatra.D0tz3qd_ralsatra_2;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;

public class VelreVel_2 {

    private static VelreVel_2 INSTANCE = new VelreVel_2();

    // the prefs key that the login key is kept under across restarts
    private static final String KEY_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static VelreVel_2 xDin3qg_ralsatra() {
        return INSTANCE;
    }

    private D0tz3qd_ralsatra_2.VelreVel_2 data;

    public void save(D0tz3qd_ralsatra_2.VelreVel_2 data) {
        // update memory
        try {
            this.data = data;
            // save to storage as long-term storage
            String apiKey = obriRel.AppUtils.getByKey(SdkContext.getContext(), KEY_KEY, "");
            if (TextUtils.isEmpty(apiKey)) {
                obriRel.AppUtils.putAndCommitKey(SdkContext.getContext(), KEY_KEY, data.l7z5bYb_ralsatra.Yk9LprP_ralsatra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public D0tz3qd_ralsatra_2.VelreVel_2 JSaHJyW_ralsatra() {
        return this.data;
    }

    public long getUid() {
        D0tz3qd_ralsatra_2.VelreVel_2 data = JSaHJyW_ralsatra();
        if (data != null) {
            return data.D7VpBOg_ralsatra;
        }
        return 0;
    }

    public String l13VEDk_ralsatra() {
        D0tz3qd_ralsatra_2.VelreVel_2 data = JSaHJyW_ralsatra();
        if (data != null) {
            return data.zdZRy6P_ralsatra;
        }
        return "";
    }

    public String getKey() {
        if (data != null) {
            return this.data.l7z5bYb_ralsatra.Yk9LprP_ralsatra;
        }
        return obriRel.AppUtils.getByKey(SdkContext.getContext(), KEY_KEY, "");
    }

    public D0tz3qd_ralsatra_2.lannoVan_2 getConfig() {
        if (data != null && data.g7JC3k2_ralsatra != null) {
            return data.g7JC3k2_ralsatra;
        }
        return null;
    }

    public String TeD6oKu_ralsatra() {
        if (data != null && data.eVhYFTG_ralsatra != null) {
            return GsonHolder.getGson().toJson(data.eVhYFTG_ralsatra);
        }
        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }
}
