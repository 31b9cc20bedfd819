/*
 * Wraps the shared RewardedAdManager as a rewarded ad. The constructor registers a callback that
 * passes show, click, reward and close events from the manager to this adapter's listener. Error
 * and load events are not forwarded. showAd first records the placement as the unit id, then asks
 * the manager to play the video.
 */
package solveLix;

import VelreVel.RewardedAdManager;

import android.content.Context;

public class RewardedAdAdapter extends URyhRWi_ralsatra.BaseRewardedAd {

    public RewardedAdAdapter(Context context, String placement) {
        super(context, placement);
        this.setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        RewardedAdManager.getInstance().setListener(new VelreVel.AdCallback() {

            @Override
            public void onAdShow(String instanceId) {
                // Counting the show comes first, so it happens whether or not a listener is set.
                recordShow();
                if (getListener() != null) {
                    getListener().onAdShown(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdClicked(String instanceId) {
                if (getListener() != null) {
                    getListener().onAdClicked(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdRewarded(String instanceId) {
                // Each forward checks for a listener again, because none may be attached when the
                // manager fires.
                if (getListener() != null) {
                    getListener().onAdRewarded(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdClosed(String instanceId) {
                if (getListener() != null) {
                    getListener().onAdClosed(RewardedAdAdapter.this);
                }
            }

            @Override
            public void onAdError(String instanceId) {

            }

            @Override
            public void onAdLoaded(String instanceId) {

            }
        });
    }

    @Override
    public boolean checkReady() {
        // Checks for a video using an empty instance id, not the placement passed to the
        // constructor.
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showAd(String placement) {
        // The unit id is set before playback starts, so callbacks fired by the show already see
        // it.
        setUnitId(placement);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }
}
