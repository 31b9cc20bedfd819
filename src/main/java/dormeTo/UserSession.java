/*
 * Keeps the latest login data in memory and stores only its key in preferences, so getKey can
 * still answer after a restart, before a new login happens.
 */
package dormeTo;

import android.text.TextUtils;

import bKzzXG0_ralsatra.LoginReply;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;

public class UserSession {

    /**
     * The single shared session; its data stays null until save is called.
     */
    private static UserSession INSTANCE = new UserSession();

    // the prefs key that the login key is kept under across restarts
    private static final String KEY_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private LoginReply.LoginData data;

    public void save(LoginReply.LoginData data) {
        // update memory
        try {
            // Memory is updated first, so a failure in the storage step still leaves the new data
            // in place.
            this.data = data;
            // save to storage as long-term storage
            String apiKey = obriRel.AppUtils.getByKey(SdkContext.getContext(), KEY_KEY, "");
            // Only the first key is stored: once the preference holds a non-empty value, later
            // saves change memory but not the stored key.
            if (TextUtils.isEmpty(apiKey)) {
                obriRel.AppUtils.putAndCommitKey(SdkContext.getContext(), KEY_KEY, data.l7z5bYb_ralsatra.Yk9LprP_ralsatra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginReply.LoginData getSessionData() {
        return this.data;
    }

    public long getUid() {
        LoginReply.LoginData data = getSessionData();
        if (data != null) {
            return data.D7VpBOg_ralsatra;
        }
        // A uid of 0, and an empty token below, stand for no session.
        return 0;
    }

    public String getToken() {
        LoginReply.LoginData data = getSessionData();
        if (data != null) {
            return data.zdZRy6P_ralsatra;
        }
        return "";
    }

    public String getKey() {
        // Memory takes priority over storage, and the two can differ because storage keeps the
        // first key that was saved.
        if (data != null) {
            return this.data.l7z5bYb_ralsatra.Yk9LprP_ralsatra;
        }
        return obriRel.AppUtils.getByKey(SdkContext.getContext(), KEY_KEY, "");
    }

    public LoginReply.UserConfig getConfig() {
        if (data != null && data.g7JC3k2_ralsatra != null) {
            return data.g7JC3k2_ralsatra;
        }
        return null;
    }

    public String getDataJson() {
        if (data != null && data.eVhYFTG_ralsatra != null) {
            return GsonHolder.getGson().toJson(data.eVhYFTG_ralsatra);
        }
        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }
}
