package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's entry (an ad service, not rebuilt): it is initialised after a
 * post to the main looper, and what it is told (user id, mediation provider, debugger) goes to the log.
 */
public class AppLovinSdk {
    /**
     * A fixed value here; in MAX it holds the SDK's version string.
     */
    public static final String VERSION = "stand-in";
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setUserIdentifier(String userIdentifier) {
        Log.i(TAG, "user id " + userIdentifier);
    }

    public void setMediationProvider(String provider) {
        Log.i(TAG, "mediation provider " + provider);
    }

    public void showMediationDebugger() {
        // Only logs here; MAX opens its mediation debugger screen.
        Log.i(TAG, "mediation debugger shown");
    }
}
