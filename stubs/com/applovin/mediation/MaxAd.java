package com.applovin.mediation;

/** Part of the AppLovin MAX stand-in (an ad service, not rebuilt): an ad of one unit. */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
