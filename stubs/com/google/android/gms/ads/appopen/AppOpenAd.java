package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

/**
 * Part of the Google Mobile Ads stand-in (SDK 23.x API): an app-open ad. A load answers after a post
 * to the main looper, failed when the system property admob.failLoads names the unit (a
 * comma-separated list, or *). An ad is used by its first show: after a post that show runs showed,
 * impression, then dismissed, or fails when admob.failShows names the unit; a later show of the same
 * ad fails. Nothing is earned.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean used;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    private static boolean named(String property, String adUnitId) {
        String units = System.getProperty(property, "");
        return units.equals("*") || Arrays.asList(units.split(",")).contains(adUnitId);
    }

    /**
     * The context, request and orientation are ignored here; the real SDK fetches an ad over the
     * network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        MAIN.post(() -> {
            if (named("admob.failLoads", adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError("no fill for " + adUnitId));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored, and onAdClicked never fires here, unlike a real ad that a user
     * taps.
     */
    public void show(Activity activity) {
        final boolean usedBefore = used;
        used = true;
        MAIN.post(() -> {
            if (usedBefore || named("admob.failShows", adUnitId)) {
                callback.onAdFailedToShowFullScreenContent(new AdError("cannot show " + adUnitId));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            MAIN.post(callback::onAdDismissedFullScreenContent);
        });
    }
}
