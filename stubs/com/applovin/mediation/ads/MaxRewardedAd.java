package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** Part of the AppLovin MAX stand-in: a rewarded ad unit, one per unit id (see StandInAd for what it does). */
public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> UNITS = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return UNITS.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
