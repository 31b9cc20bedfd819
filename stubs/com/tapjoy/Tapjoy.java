package com.tapjoy;

/** Stand-in for the Tapjoy SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class Tapjoy {
    /**
     * Returns fixed text, unlike Tapjoy, which returns its version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
