/*
 * Nothing in this class changes adsEnabled, so isAdsEnabled returns true. The context comes from
 * SdkContext at each call rather than being stored here.
 */
package app;

import android.content.Context;

import com.appsflyer.SdkContext;

/** The app state that the icon and interactive ads read: the context, and whether ads run. */
public class AppState {
    private static boolean adsEnabled = true;

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static Context getContext() {
        return SdkContext.getContext();
    }
}
