package com.fenreria.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the fenreria ad SDK (vendor ad service, not on Maven Central). Its loads succeed after
 * a post to the main looper unless the system property fenreria.fail is true.
 */
public class FenreRiaSdk {
    /** The stand-in's own load: after a post to the main looper, loaded, or failed under fenreria.fail. */
    public static void load(String unitId, Runnable loaded, Runnable failed) {
        post(Boolean.getBoolean("fenreria.fail") ? failed : loaded);
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static void initialize(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        Log.i("FenreRiaSdk", "init " + configuration.appKey);
        post(listener::onInitializationFinished);
    }
}
