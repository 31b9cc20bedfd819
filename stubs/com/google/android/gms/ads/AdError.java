package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: why a show failed. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /**
     * Returns only the message, whereas Google Mobile Ads returns JSON text.
     */
    @Override
    public String toString() {
        return message;
    }
}
