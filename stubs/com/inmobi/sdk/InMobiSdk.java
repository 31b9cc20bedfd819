package com.inmobi.sdk;

/** Stand-in for the InMobi SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class InMobiSdk {
    /**
     * Returns fixed text, unlike InMobi, which returns its version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
