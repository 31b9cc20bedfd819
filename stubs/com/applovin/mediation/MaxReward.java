package com.applovin.mediation;

/** Part of the AppLovin MAX stand-in: the reward of a rewarded ad (the code reads none of it). */
public interface MaxReward {
}
