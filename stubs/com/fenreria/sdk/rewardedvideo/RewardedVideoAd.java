package com.fenreria.sdk.rewardedvideo;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.FenreriaAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the fenreria SDK's rewarded video (vendor ad SDK, not on Maven Central): a load
 * succeeds after a post to the main looper (see FenreRiaSdk); a show of a loaded ad reports shown,
 * completed and closed, and is the only way to the reward.
 */
public class RewardedVideoAd {
    private static final Map<String, RewardedVideoAd> ads = new HashMap<>();
    private final FenreriaAd ad;
    private RewardedVideoListener listener;
    private boolean ready;

    private RewardedVideoAd(String unitId) {
        ad = new FenreriaAd(unitId);
    }

    public static synchronized RewardedVideoAd getInstance(String unitId) {
        return ads.computeIfAbsent(unitId, RewardedVideoAd::new);
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        FenreRiaSdk.load(ad.getUnitId(), () -> {
            ready = true;
            listener.onRewardedAdLoadSuccess(ad);
        }, () -> listener.onRewardedAdLoadFailure(ad, new AdError("no fill")));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onRewardedAdShowError(ad, new AdError("not ready"));
            return;
        }
        ready = false;
        listener.onRewardedAdShowed(ad);
        FenreRiaSdk.post(() -> {
            listener.onRewardedAdCompleted(ad);
            listener.onRewardedAdClosed(ad);
        });
    }
}
