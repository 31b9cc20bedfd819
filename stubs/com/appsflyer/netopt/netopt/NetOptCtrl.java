package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the vendor's network-optimisation module: it keeps the last config and user id that it
 * is handed (an empty config turns it off) and accepts the activity lifecycle calls.
 */
public class NetOptCtrl {
    private static final String TAG = "NetOptCtrl";
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private String config = "";
    private String uid = "";

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String config, String uid) {
        this.config = config;
        this.uid = uid;
        Log.i(TAG, (config.isEmpty() ? "off" : "on with " + config) + " for user " + uid);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
