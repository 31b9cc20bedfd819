package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
