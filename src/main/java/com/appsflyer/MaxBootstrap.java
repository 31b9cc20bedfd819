/*
 * Sets up AppLovin MAX mediation. init reads three ad unit ids, passes them to VelreVel's
 * rewarded, interstitial and banner managers, and logs the mediated network SDK versions through
 * rallaZo.AdLogger. initSdk needs an Activity: it starts AppLovin and sets the user identifier,
 * and if rallaZo.UserInfo has no uid yet it hands off to retryRunnable on the AlnoVel.AppGlobals
 * handler. reloadUnitIds reuses the map saved by a map-taking init and does nothing before one has
 * run. Revenue strings go to one listener set by setRevenueListener.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class MaxBootstrap {
    /**
     * Decoded once at class load and used as the log tag for this class.
     */
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Set only by the map-taking init overloads and read later by reloadUnitIds.
     */
    private static Map<String, String> config = null;
    /**
     * Shared by every scheduled run and never reset. After the ninth run returns without
     * rescheduling, a later initSdk call schedules one run that also returns at once.
     */
    private static int retryCount = 0;
    // Sets the AppLovin user identifier once a uid is available, retrying every 2 seconds up to 8 times.
    private static final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            if (retryCount > 8) {
                return;
            }
            String uid = rallaZo.UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(AlnoVel.AppGlobals.getContext()).setUserIdentifier(uid);
            } else {
                AlnoVel.AppGlobals.getHandler().postDelayed(retryRunnable, 2000L);
            }
        }
    };
    /**
     * Single slot: only the most recent setRevenueListener call receives revenue.
     */
    private static VelreVel.StringCallback listener = null;

    /**
     * A key missing from params yields a null id, which is still passed on to the managers.
     */
    public static void init(Application app, Map<String, String> params) {
        MaxBootstrap.config = params;
        String maxKey = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String unityID = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String chartboostAppId = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        MaxBootstrap.init(app, maxKey, unityID, chartboostAppId, null, null);
    }

    /**
     * When haslocal is true and isConfigured accepts the map, the three ids are replaced by a
     * second set of lookups. Otherwise the first set is used, as in the two-argument form.
     */
    public static void init(Application app, Map<String, String> params, boolean haslocal) {
        MaxBootstrap.config = params;
        String maxKey = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String unityID = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String chartboostAppId = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (haslocal && isConfigured(params)) {
            String localmax = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            String localunity = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            String localchboost = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            maxKey = localmax;
            unityID = localunity;
            chartboostAppId = localchboost;
        }
        MaxBootstrap.init(app, maxKey, unityID, chartboostAppId, null, null);
    }

    /**
     * With firebase false, the first set of ids is reloaded. With firebase true, it returns early
     * unless isConfigured accepts the map, then uses the second set. Rewarded and interstitial use
     * setAdUnitIdAndLoad, while the banner uses setAdUnitIdAndReload.
     */
    public static void reloadUnitIds(boolean firebase) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + firebase);
        if (MaxBootstrap.config == null) {
            return;
        }
        String maxKey = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String unityID = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String chartboostAppId = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (firebase) {
            if (!isConfigured(MaxBootstrap.config)) {
                return;
            }
            String maxKey2 = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            String unityID2 = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            String chartboostAppId2 = MaxBootstrap.config.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            maxKey = maxKey2;
            unityID = unityID2;
            chartboostAppId = chartboostAppId2;
        }
        VelreVel.RewardedAdManager.getInstance().setAdUnitIdAndLoad(maxKey);
        VelreVel.InterstitialAdManager.getInstance().setAdUnitIdAndLoad(unityID);
        VelreVel.BannerAdManager.getInstance().setAdUnitIdAndReload(chartboostAppId);
    }

    /**
     * Returns true as soon as any one of the three values is non-empty and differs from its
     * decoded comparison string. For example, a null first value and a non-matching second value
     * give true. All empty or all matching give false.
     */
    private static boolean isConfigured(Map<String, String> params) {
        String maxKey = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String unityID = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String chartboostAppId = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (!TextUtils.isEmpty(maxKey)) {
            if (!TextUtils.equals(maxKey, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(unityID)) {
            if (!TextUtils.equals(unityID, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(chartboostAppId)) {
            if (!TextUtils.equals(chartboostAppId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                return true;
            }
        }
        return false;
    }

    public static void renriTia(Application app, Map<String, String> params, boolean beta) {
        String maxKey = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String maxClass = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String maxBanner = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String maxIntersitial = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String maxReward = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        String maxAd = params.get(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    /**
     * adminID and applovinID are only ever logged, and only in debug. AppGlobals and AdLogger are
     * set up before logVersions because it uses both.
     */
    public static void init(Application app, String maxKey, String unityID, String chartboostAppId, String adminID, String applovinID) {
        boolean debugger = AlnoVel.PreferenceHelper.isDebuggable(app);
        AlnoVel.AppGlobals.init(app);
        rallaZo.AdLogger.init(app);
        VelreVel.RewardedAdManager.getInstance().setAdUnitId(maxKey);
        VelreVel.InterstitialAdManager.getInstance().setAdUnitId(unityID);
        VelreVel.BannerAdManager.getInstance().setAdUnitId(chartboostAppId);
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // A debuggable build logs every id in full and turns on verbose AppLovin logging.
        // Otherwise only the first 5 characters of a key longer than 6 are logged: a 10-character
        // key shows 5, while a 6-character key logs nothing.
        if (debugger) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + maxKey + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + unityID + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + chartboostAppId + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adminID + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + applovinID);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(maxKey) && maxKey.length() > 6) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + maxKey.substring(0, 5));
        }
        logVersions();
    }

    /**
     * The mediation provider is set before initializeSdk. Any exception is swallowed, so a failure
     * here leaves the uid unset and schedules no retry.
     */
    public static void initSdk(Activity activity) {
        AlnoVel.AppGlobals.init(activity);
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration config) {
                    Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                }
            });
            String ID = rallaZo.UserInfo.getUid();
            if (!TextUtils.isEmpty(ID)) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(ID);
            } else {
                // The first retry runs 2 seconds later; this initial attempt is not counted in
                // retryCount.
                AlnoVel.AppGlobals.getHandler().postDelayed(retryRunnable, 2000L);
            }
        } catch (Exception e) {
        }
    }

    /**
     * One try covers every call, so an exception from one SDK's version lookup skips the remaining
     * ones, while those already logged stay sent.
     */
    private static void logVersions() {
        try {
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), BuildConfigApi.getVersionName(AlnoVel.AppGlobals.getContext()));
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), UnityAds.getVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), AdColony.getSDKVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), Tapjoy.getVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), InMobiSdk.getVersion());
            logVersion(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one AdLogger event per SDK, carrying a two-entry map of name and version under decoded
     * keys.
     */
    private static void logVersion(final String key, final String value) {
        HashMap params = new HashMap<String, Object>() {
            {
                put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), key);
                put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
            }
        };
        rallaZo.AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), params);
    }

    /**
     * Forwards only to MaticooAds; AppLovin receives no resume or pause here.
     */
    public static void onResume(Activity act) {
        MaticooAds.onResume(act);
    }

    public static void onPause(Activity act) {
        MaticooAds.onPause(act);
    }

    public static void showMediationDebugger(Activity act) {
        AppLovinSdk.getInstance(act).showMediationDebugger();
    }

    public static String meldeNor() {
        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * Passes key, att and value unchanged to renriTia.AdEventLogger.logAdEvent.
     */
    public static void sendCallback(String key, String att, Object value) {
        renriTia.AdEventLogger.logAdEvent(key, att, value);
    }

    public static void setRevenueListener(VelreVel.StringCallback lis) {
        listener = lis;
    }

    /**
     * When no listener has been set, the string is dropped silently.
     */
    public static void reportRevenue(String str) {
        if (listener != null) {
            listener.onResult(str);
        }
    }
}
