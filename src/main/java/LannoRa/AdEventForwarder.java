/*
 * Forwards ad and cross-promo icon events to the tracking proxy one call at a time. register
 * creates three instances: one flagged rewarded for the rewarded listener, and unflagged ones for
 * the interstitial and icon listeners. The flag only changes how clicks and closes are reported.
 * Icon events reuse the ad handlers, so an icon close is reported as an interstitial close, and
 * icon clicks are dropped.
 */
package LannoRa;

/**
 * Hands the ad facade's full-screen events (the reward among them) and the cross-promo icon events to
 * the script through {@link TrackingProxy}. Registered by {@link SdkBridge#init} when the game starts.
 */
public class AdEventForwarder implements VelreVel.AdCallback, OGCXIDz_ralsatra.CrossPromoIconListener {
    /**
     * True only for the rewarded listener: its clicks are dropped and its closes go to the
     * rewarded close call.
     */
    private final boolean rewarded;

    private AdEventForwarder(boolean rewarded) {
        this.rewarded = rewarded;
    }

    /**
     * Package-private, so only code in this package can install the listeners.
     */
    static void register() {
        VelreVel.AdFacade.getInstance().setRewardedListener(new AdEventForwarder(true));
        VelreVel.AdFacade.getInstance().setInterstitialListener(new AdEventForwarder(false));
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().setListener(new AdEventForwarder(false));
    }

    @Override
    public void onAdShow(String pid) {
        TrackingProxy.getInstance().onAdShown(pid);
    }

    @Override
    public void onAdRewarded(String pid) {
        TrackingProxy.getInstance().onAdRewarded(pid);
    }

    @Override
    public void onAdClicked(String pid) {
        if (!rewarded) {
            TrackingProxy.getInstance().onInterstitialAdClicked(pid);
        }
    }

    @Override
    public void onAdClosed(String pid) {
        if (rewarded) {
            TrackingProxy.getInstance().onRewardedVideoAdClosed(pid);
        } else {
            TrackingProxy.getInstance().onInterstitialAdClosed(pid);
        }
    }

    @Override
    public void onAdLoaded(String pid) {
    }

    @Override
    public void onAdError(String msg) {
        TrackingProxy.getInstance().onAdError(msg);
    }

    // cross-promo icon: shown, dialog closed, rewarded, clicked
    @Override
    public void onIconShown(String json) {
        onAdShow(json);
    }

    @Override
    public void onIconClosed(String json) {
        onAdClosed(json);
    }

    @Override
    public void onIconCompleted(String json) {
        // The icon JSON is passed on in place of a placement id.
        onAdRewarded(json);
    }

    @Override
    public void onIconClicked(String json) {
    }
}
