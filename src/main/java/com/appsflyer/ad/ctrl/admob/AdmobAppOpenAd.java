/*
 * Loads a full-screen app-open ad with the Google Mobile Ads library and shows it each time the
 * whole app process comes to the foreground. The constructor registers for per-activity callbacks,
 * which keep currentActivity current, and for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. fetchAd stores a loaded ad in appOpenAd, and showing it installs a callback
 * that clears appOpenAd and calls fetchAd again after dismissal or a failed show, so each loaded
 * ad is shown at most once. The static isShowingAd flag is shared by every instance, and recycle
 * must be called to undo both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import rallaZo.AdLogger;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private String adUnitId = "";
    private static String TAG = "";
    /**
     * Static, so while one instance's ad is on screen no other instance shows another; set true
     * only in onAdShowedFullScreenContent and back to false only on dismissal.
     */
    private static boolean isShowingAd = false;

    /**
     * Null means nothing is ready to show; it is set by the load callback and cleared after
     * dismissal or a failed show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application myApplication;
    /**
     * Activity an ad is shown over; holds the latest started or resumed activity and becomes null
     * when that activity is destroyed.
     */
    private Activity currentActivity;

    static {
        TAG =K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * Both registrations stay in place until recycle is called, so a replaced instance must be
     * recycled or it keeps reacting to foreground events.
     */
    public AdmobAppOpenAd(Application myApplication, String unitId) {
        adUnitId = unitId;
        this.myApplication = myApplication;
        // Registers this class for activity lifecycle callbacks to keep
        // track of the current activity.
        myApplication.registerActivityLifecycleCallbacks(this);
        // Listening an app foreground event to show an App Open Ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * An empty id or the id already in use is only logged and ignored; a new id affects later
     * loads only, and an ad already loaded under the old id is kept and can still be shown.
     */
    public void updateUnitId(String unitId) {
        if(TextUtils.isEmpty(unitId)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        if(TextUtils.equals(unitId, adUnitId)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        adUnitId = unitId;
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    /**
     * Clearing adUnitId makes any later fetchAd return at once; an already loaded appOpenAd is not
     * released. Any exception from removeObserver is swallowed so unregistering still completes.
     */
    public void recycle() {
        adUnitId = "";
        if (this.myApplication != null) {
            this.myApplication.unregisterActivityLifecycleCallbacks(this);

            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception e) {}
        }
    }

    /** Request an ad. */
    public void fetchAd() {
        if (this.myApplication == null) {
            return;
        }

        // Empty ids and one fixed reserved value both mean no ad should be loaded.
        if(TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            return;
        }

        // Requires an activity as well as a loaded ad, so with appOpenAd set but currentActivity
        // null this does not return and a new load replaces the stored ad when it arrives.
        if (isAdAvailable()) {
            return;
        }

        // A failed load is not retried here; the next attempt comes from the next
        // showAdIfAvailable or dismissal.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        setAppOpenAd(ad);
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    // Writes the outer field, which makes isAdAvailable true once an activity is
                    // also known.
                    public void setAppOpenAd(AppOpenAd appOpenAd) {
                        AdmobAppOpenAd.this.appOpenAd = appOpenAd;
                    }
                };

        // The orientation is always portrait; the request is empty, built by getAdRequest.
        AppOpenAd.load(
                this.myApplication, adUnitId, getAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && currentActivity != null;
    }

    /**
     * Any exception from the checks, the show or the fetch is caught and dropped, so a foreground
     * event never crashes the app.
     */
    public void showAdIfAvailable() {
        try {
            // Only show ad if there is not already an app open ad currently showing
            // and an ad is available.
            if (!isShowingAd && isAdAvailable()) {
                // Reached only when no ad is on screen and both appOpenAd and currentActivity are
                // set.
                Log.d(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                FullScreenContentCallback callback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                AdmobAppOpenAd.this.appOpenAd = null;
                                // Cleared after appOpenAd is released so the next foreground event
                                // can show the ad fetched on the following line.
                                isShowingAd = false;

                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // isShowingAd needs no reset because it only becomes true once the
                                // ad has actually been shown.
                                AdmobAppOpenAd.this.appOpenAd = null;
                                fetchAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                // Set on actual display rather than before show, so a failed show
                                // never blocks later ads.
                                AdmobAppOpenAd.isShowingAd = true;
                                // The revenue fields carry no value: amount 0 with an empty
                                // currency code and precision.
                                logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        adUnitId,
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        0, "", "",
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        adUnitId);
                            }

                            @Override
                            public void onAdImpression() {
                                Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.v(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                                logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        adUnitId,
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        0, "", "",
                                        K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                                        adUnitId);

                            }
                        };

                // The callback must be attached before show or the dismissal that clears appOpenAd
                // and refetches would be missed.
                appOpenAd.setFullScreenContentCallback(callback);
                appOpenAd.show(currentActivity);

            } else {
                // Covers both an ad already on screen and nothing ready; in the first case fetchAd
                // usually returns at its isAdAvailable check because appOpenAd is still set.
                Log.d(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                fetchAd();
            }
        } catch (Exception e) {

        }
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs for ON_START of the whole process, that is when the app returns to the foreground,
        // not for every activity start.
        showAdIfAvailable();
        Log.d(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both assign, so the most recent activity to reach either state wins.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity so destroying some other activity does not drop the one currently
        // in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Forwards every argument unchanged to the shared ad logger.
     */
    private void logAd(String action, String param, String adUnitId,String adFormat, String adSource, double currencyUSD, String currencyCode, String precision, String serviceName, String errorMessageCode) {
        AdLogger.logAd( action,  param,  adUnitId, adFormat,  adSource,  currencyUSD,  currencyCode,  precision, serviceName,  errorMessageCode);
    }
}
