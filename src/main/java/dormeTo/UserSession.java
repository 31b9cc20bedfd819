package dormeTo;

import android.text.TextUtils;

import bKzzXG0_ralsatra.D0tz3qd_ralsatra_2;

import com.appsflyer.URyhRWi_ralsatra_2;
import com.appsflyer.velriMex_2;

public class UserSession {

    private static UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private D0tz3qd_ralsatra_2.VelreVel_2 data;

    public void save(D0tz3qd_ralsatra_2.VelreVel_2 data) {
        // update memory
        try {
            this.data = data;
            // save to storage as long-term storage
            String apiKey = obriRel.VelreVel_2.getByKey(URyhRWi_ralsatra_2.getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(apiKey)) {
                obriRel.VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), data.l7z5bYb_ralsatra.Yk9LprP_ralsatra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public D0tz3qd_ralsatra_2.VelreVel_2 getSessionData() {
        return this.data;
    }

    public long getUid() {
        D0tz3qd_ralsatra_2.VelreVel_2 data = getSessionData();
        if (data != null) {
            return data.D7VpBOg_ralsatra;
        }
        return 0;
    }

    public String getToken() {
        D0tz3qd_ralsatra_2.VelreVel_2 data = getSessionData();
        if (data != null) {
            return data.zdZRy6P_ralsatra;
        }
        return "";
    }

    public String getKey() {
        if (data != null) {
            return this.data.l7z5bYb_ralsatra.Yk9LprP_ralsatra;
        }
        return obriRel.VelreVel_2.getByKey(URyhRWi_ralsatra_2.getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), "");
    }

    public D0tz3qd_ralsatra_2.lannoVan_2 getConfig() {
        if (data != null && data.g7JC3k2_ralsatra != null) {
            return data.g7JC3k2_ralsatra;
        }
        return null;
    }

    public String getDataJson() {
        if (data != null && data.eVhYFTG_ralsatra != null) {
            return velriMex_2.BrivaNor().toJson(data.eVhYFTG_ralsatra);
        }
        return K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    }
}
