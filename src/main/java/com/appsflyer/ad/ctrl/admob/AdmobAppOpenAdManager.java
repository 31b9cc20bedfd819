/*
 * Keeps one process-wide holder of at most one AdmobAppOpenAd, created from the ad unit id found
 * in a configuration map under a fixed key.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class AdmobAppOpenAdManager {
    private final String TAG =  K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    private AdmobAppOpenAd adAppOpenAd = null;
    private static AdmobAppOpenAdManager instance;

    private AdmobAppOpenAdManager() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static AdmobAppOpenAdManager getInstance() {
        if(instance == null)
            instance = new AdmobAppOpenAdManager();
        return instance;
    }

    public void initialize(Application application, Map<String,String> map) {
        if(map == null)
            return;
        String unitId =  map.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // A null map, a missing or empty id, or the reserved value leaves any existing controller
        // untouched.
        if(!TextUtils.isEmpty(unitId) && !TextUtils.equals(unitId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            // The old controller is recycled first so it stops receiving lifecycle events before
            // the new one registers.
            if(adAppOpenAd != null)
                adAppOpenAd.recycle();
            adAppOpenAd = new AdmobAppOpenAd(application, unitId);
        }
    }

}
