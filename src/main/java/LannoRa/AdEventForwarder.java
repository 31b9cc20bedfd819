package LannoRa;

/**
 * Hands the ad facade's full-screen events (the reward among them) and the cross-promo icon events to
 * the script through {@link renriTia_2}. Registered by {@link lannoVan_2#init} when the game starts.
 */
public class AdEventForwarder implements VelreVel.AdCallback, OGCXIDz_ralsatra.CrossPromoIconListener {
    private final boolean rewarded;

    private AdEventForwarder(boolean rewarded) {
        this.rewarded = rewarded;
    }

    static void register() {
        VelreVel.AdFacade.getInstance().setRewardedListener(new AdEventForwarder(true));
        VelreVel.AdFacade.getInstance().setInterstitialListener(new AdEventForwarder(false));
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().setListener(new AdEventForwarder(false));
    }

    @Override
    public void onAdShow(String pid) {
        renriTia_2.zOazSiH_ralsatra().HK5hSjp_ralsatra(pid);
    }

    @Override
    public void onAdRewarded(String pid) {
        renriTia_2.zOazSiH_ralsatra().gnExb1Y_ralsatra(pid);
    }

    @Override
    public void onAdClicked(String pid) {
        if (!rewarded) {
            renriTia_2.zOazSiH_ralsatra().onInterstitialAdClicked(pid);
        }
    }

    @Override
    public void onAdClosed(String pid) {
        if (rewarded) {
            renriTia_2.zOazSiH_ralsatra().onRewardedVideoAdClosed(pid);
        } else {
            renriTia_2.zOazSiH_ralsatra().DJ8s2sC_ralsatra(pid);
        }
    }

    @Override
    public void onAdLoaded(String pid) {
    }

    @Override
    public void onAdError(String msg) {
        renriTia_2.zOazSiH_ralsatra().YEjRzeo_ralsatra(msg);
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
        onAdRewarded(json);
    }

    @Override
    public void onIconClicked(String json) {
    }
}
