package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class Chartboost {
    public static String getSDKVersion() {
        // Fixed here; Chartboost returns its SDK version.
        return "stand-in";
    }
}
