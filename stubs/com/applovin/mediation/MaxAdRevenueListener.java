package com.applovin.mediation;

/** Part of the AppLovin MAX stand-in: told of each impression's revenue. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
