package com.fenreria.sdk;

import android.util.Log;

/** Stand-in for a fenreria SDK internal (vendor code, not on Maven Central): the cache size goes to the log. */
public class SizeLogger {
    public static void log(long size) {
        Log.v("AssetCacheManager", "cache size " + size);
    }
}
