package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK (its server cannot be had here): tracked events go to the
 * log, and no attribution and no Adjust device id arrive.
 */
public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "started for app token " + config.appToken + " in " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event.token + " revenue " + event.revenue + " " + event.currency + " order " + event.orderId);
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static String getAdid() {
        return null;
    }
}
