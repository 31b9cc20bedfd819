package com.applovin.mediation;

/** Part of the AppLovin MAX stand-in: the events of a banner. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
