/*
 * Events only go to the log, and attribution, with its adid, comes only from setAttribution;
 * Adjust sends events to its servers and gets attribution back from them.
 */
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK (its server cannot be had here): tracked events go to the
 * log; an attribution arrives only when the run or a test hands one to {@link #setAttribution}, and the
 * Adjust device id is the one that attribution carries.
 */
public class Adjust {
    private static final String TAG = "Adjust";
    private static OnAttributionChangedListener listener;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig config) {
        listener = config.onAttributionChangedListener;
        Log.i(TAG, "started for app token " + config.appToken + " in " + config.environment);
    }

    /** What the attribution server would send: kept, and handed to the started SDK's listener on the main looper. */
    public static void setAttribution(final AdjustAttribution newAttribution) {
        attribution = newAttribution;
        final OnAttributionChangedListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAttributionChanged(newAttribution));
        }
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event.token + " revenue " + event.revenue + " " + event.currency + " order " + event.orderId);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }
}
