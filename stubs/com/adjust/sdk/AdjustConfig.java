package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's start settings. */
public class AdjustConfig {
    final String appToken;
    final String environment;
    LogLevel logLevel;
    OnAttributionChangedListener onAttributionChangedListener;

    /**
     * Token and environment go unchecked here, unlike Adjust's config.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
