package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** Part of the AppLovin MAX stand-in: what the interstitial and the rewarded ad share. */
abstract class FullscreenAd {
    final StandInAd ad;
    MaxAdListener listener;

    FullscreenAd(String adUnitId) {
        ad = new StandInAd(adUnitId);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public boolean isReady() {
        return ad.ready;
    }

    public void loadAd() {
        ad.load(listener);
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        ad.show(placement, listener);
    }
}
