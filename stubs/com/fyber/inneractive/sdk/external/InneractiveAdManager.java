package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber (Inneractive) SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class InneractiveAdManager {
    /**
     * Returns fixed text, unlike Fyber's SDK, which returns its real version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
