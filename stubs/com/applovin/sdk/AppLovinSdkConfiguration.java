package com.applovin.sdk;

/** Part of the AppLovin MAX stand-in: the configuration handed over at initialisation (the code reads none of it). */
public class AppLovinSdkConfiguration {
}
