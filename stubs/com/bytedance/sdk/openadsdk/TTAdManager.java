package com.bytedance.sdk.openadsdk;

/** Part of the Pangle stand-in: its ad manager, asked only for the version. */
public class TTAdManager {
    public String getSDKVersion() {
        // A fixed value here; Pangle returns its SDK version.
        return "stand-in";
    }
}
