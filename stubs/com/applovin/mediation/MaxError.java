package com.applovin.mediation;

/** Part of the AppLovin MAX stand-in: why a load or a show failed. */
public interface MaxError {
    String getAdLoadFailureInfo();
}
