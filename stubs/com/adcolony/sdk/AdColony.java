package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class AdColony {
    public static String getSDKVersion() {
        // This returns a fixed string, while AdColony returns its SDK version.
        return "stand-in";
    }
}
