package com.maticoo.sdk.core;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Maticoo ad SDK (an ad network, not rebuilt): the activity's resume and pause go to the log. */
public class MaticooAds {
    public static void onResume(Activity activity) {
        Log.i("MaticooAds", "resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.i("MaticooAds", "pause " + activity.getClass().getName());
    }
}
