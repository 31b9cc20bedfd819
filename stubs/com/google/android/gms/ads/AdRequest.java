package com.google.android.gms.ads;

/** Part of the Google Mobile Ads stand-in: an ad request, which carries nothing here. */
public class AdRequest {
    private AdRequest() {
    }

    /**
     * Only build() exists here; the real Builder also sets keywords and extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
