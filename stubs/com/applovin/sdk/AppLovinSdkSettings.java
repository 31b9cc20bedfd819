package com.applovin.sdk;

import android.util.Log;

/** Part of the AppLovin MAX stand-in: the SDK's settings. */
public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verbose) {
        // Only logs; MAX turns on its verbose logging.
        Log.i("AppLovinSdk", "verbose logging " + verbose);
    }
}
