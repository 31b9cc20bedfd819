package com.fenreria.sdk.rewardedvideo;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

/** Stand-in for the fenreria SDK's rewarded-video callbacks (vendor ad SDK, not on Maven Central). */
public interface RewardedVideoListener {
    void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd);
    void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError);
    void onRewardedAdShowed(FenreriaAd fenreriaAd);
    void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError);
    void onRewardedAdCompleted(FenreriaAd fenreriaAd);
    void onRewardedAdClosed(FenreriaAd fenreriaAd);
    void onRewardedAdClick(FenreriaAd fenreriaAd);
}
