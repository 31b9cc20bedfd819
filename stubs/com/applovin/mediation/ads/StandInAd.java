package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.Arrays;

/**
 * Part of the AppLovin MAX stand-in: the ad of one unit. A load succeeds after a post to the main
 * looper, unless the system property max.failLoads names the unit (a comma-separated list, or *).
 * A show runs displayed, revenue paid (the stand-in earns nothing), the reward for a rewarded ad,
 * then hidden; nothing is paid out without a show.
 */
class StandInAd implements MaxAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private String placement = "";
    boolean ready;
    View view;
    MaxAdRevenueListener revenueListener;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        // A fixed name here; in MAX it names the network that served the ad.
        return "stand-in";
    }

    @Override
    public String getNetworkPlacement() {
        // Gives the placement passed to show here; in MAX this is the serving network's own
        // placement id, and the show placement comes from getPlacement.
        return placement;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    void load(final MaxAdListener listener) {
        MAIN.post(() -> {
            String failing = System.getProperty("max.failLoads", "");
            if (failing.equals("*") || Arrays.asList(failing.split(",")).contains(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, () -> "no fill for " + adUnitId);
                return;
            }
            ready = true;
            listener.onAdLoaded(this);
            if (view != null && view.isAttachedToWindow()) {
                impression(listener);
            }
        });
    }

    void impression(MaxAdListener listener) {
        listener.onAdDisplayed(this);
        revenueListener.onAdRevenuePaid(this);
    }

    void show(String placement, final MaxAdListener listener) {
        if (!ready) {
            MAIN.post(() -> listener.onAdDisplayFailed(this, () -> "no ad loaded for " + adUnitId));
            return;
        }
        ready = false;
        this.placement = placement == null ? "" : placement;
        MAIN.post(() -> {
            impression(listener);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() {
                });
            }
            MAIN.post(() -> listener.onAdHidden(this));
        });
    }
}
