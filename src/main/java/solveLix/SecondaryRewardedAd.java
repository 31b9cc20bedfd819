/*
 * Adapts the AdSdk rewarded-video API to the rewarded ad base type. The SDK hands each event its
 * own ad object. Before forwarding show, reward, click or close to this wrapper's listener, the
 * handler copies that ad's network onto this wrapper. So after the first event, getNetwork reports
 * the serving network instead of the constructor's label.
 */
package solveLix;

import URyhRWi_ralsatra.RewardedAdListener;

import android.content.Context;

public class SecondaryRewardedAd extends URyhRWi_ralsatra.BaseRewardedAd {
    public SecondaryRewardedAd(Context context, String placement) {
        super(context, placement);
        this.setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        melvizo.AdSdk.setRewardedListener(new RewardedAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseRewardedAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                // The show is recorded after the network update, so the count goes with the
                // serving network.
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void onAdRewarded(URyhRWi_ralsatra.BaseRewardedAd rewardedAd) {
                // The network is refreshed on every event, not just the show, in case the serving
                // ad's network differs.
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onAdRewarded(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseRewardedAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onAdClicked(SecondaryRewardedAd.this);
                }
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseRewardedAd rewardedAd) {
                setNetwork(rewardedAd.getNetwork());
                if (getListener() != null) {
                    getListener().onAdClosed(SecondaryRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean checkReady() {
        // Asks the SDK with an empty id, so the answer does not depend on this wrapper's
        // placement.
        return melvizo.AdSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showAd(String str) {
        // The unit id is set first, so it is in place before the SDK starts playback and sends
        // events.
        setUnitId(str);
        melvizo.AdSdk.showRewardedVideoAd(str);
    }
}
