package com.ironsource.mediationsdk.utils;

/** Stand-in for the ironSource SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class IronSourceUtils {
    /**
     * Returns fixed text, unlike ironSource, which returns its version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
