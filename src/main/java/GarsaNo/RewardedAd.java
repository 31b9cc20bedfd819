/*
 * Adapts the FenreriaAdManager singleton to the BaseRewardedAd contract. Readiness and showing go
 * to the manager's rewarded ad. The constructor installs a listener that forwards shown, closed,
 * clicked and completed events to this ad's rewarded listener. Load success, load failure and show
 * errors have empty bodies, so nothing is reported for them.
 */
package GarsaNo;

import URyhRWi_ralsatra.BaseRewardedAd;

import android.content.Context;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public class RewardedAd extends BaseRewardedAd {


    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setNetwork(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        init();
    }


    @Override
    public boolean checkReady() {
        // Asks the shared manager, so the answer does not depend on this instance's unit id.
        return lordeZo.FenreriaAdManager.getInstance().checkRewardedAdReady();
    }


    @Override
    public void showAd(String token) {
        // The token is stored as the unit id, but showRewardedAd takes no argument, so what is
        // shown is decided by the manager.
        setUnitId(token);
        lordeZo.FenreriaAdManager.getInstance().showRewardedAd();
    }


    private void init() {

        lordeZo.FenreriaAdManager.getInstance().setRewardedAdListener(new lordeZo.FenreriaRewardedAdListener() {
            @Override
            public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
                // The show is recorded even when no rewarded listener is attached.
                recordShow();
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdShown(RewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {

            }

            @Override
            public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {

            }

            @Override
            public void onRewardedAdClosed(FenreriaAd fenreriaAd) {
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdClosed(RewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {

            }

            @Override
            public void onRewardedAdClick(FenreriaAd fenreriaAd) {
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdClicked(RewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
                // The reward is signalled on completion, separately from onAdClosed, so a listener
                // may see the reward before the close.
                if (getRewardedListener() != null) {
                    getRewardedListener().onAdRewarded(RewardedAd.this);
                }
            }
        });
    }

}
