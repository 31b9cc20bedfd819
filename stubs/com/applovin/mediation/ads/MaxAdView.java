package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Part of the AppLovin MAX stand-in: a banner, a plain grey strip. It loads as StandInAd says and
 * counts an impression (displayed, revenue paid) when a loaded banner is on the screen. It does not
 * refresh by itself.
 */
public class MaxAdView extends FrameLayout {
    private final StandInAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setBackgroundColor(Color.DKGRAY);
        ad = new StandInAd(adUnitId);
        ad.view = this;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.load(listener);
    }

    /**
     * These two do nothing, as the banner never refreshes; in MAX they resume and pause its timed
     * reload.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad.ready) {
            ad.impression(listener);
        }
    }
}
