package com.facebook.ads.internal.api;

import android.content.Context;

/** Stand-in for the Audience Network SDK (an ad network mediated by MAX, not rebuilt): only its version, which the MAX bootstrap reports. */
public class BuildConfigApi {
    public static String getVersionName(Context context) {
        // Fixed here; the real SDK gives its version name.
        return "stand-in";
    }
}
