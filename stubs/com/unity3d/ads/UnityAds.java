package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class UnityAds {
    /**
     * Returns fixed text, unlike Unity Ads, which returns its version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
