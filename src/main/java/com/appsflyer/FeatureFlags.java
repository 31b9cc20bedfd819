/*
 * Feature checks compare GameBuildConfig string fields with "on" exactly, so any other case or a
 * null field reads as off. The ad-config and revenue-report flags are fixed at true.
 */
package com.appsflyer;

import com.android.game.GameBuildConfig;

/** Build and feature flags of the SDK, read from the build configuration where it holds them. */
public class FeatureFlags {
    private static final String ON = "on";

    /** The new SDK (true) or the old one (false). */
    public static boolean isNewSdk() {
        return ON.equals(GameBuildConfig.MODE_SWITCH);
    }

    /** The net-opt module is present. */
    public static boolean isNetOptEnabled() {
        return ON.equals(GameBuildConfig.FEATURE_SWITCH);
    }

    /** Ad settings from the remote config are applied. */
    public static boolean isAdConfigEnabled() {
        return true;
    }

    /** Ad revenue is reported. */
    public static boolean isRevenueReportEnabled() {
        return true;
    }

    /** The name prefix of socket addresses and revenue events. */
    public static String getNamePrefix() {
        return GameBuildConfig.NAME_PREFIX;
    }
}
