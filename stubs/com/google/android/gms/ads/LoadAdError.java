package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
