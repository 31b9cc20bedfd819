/*
 * The single entry point through which the game shows and tracks ads. Remote config arrives
 * through three process*Config methods, each loading its ad lists once, and initialize then wires
 * the managers' callbacks to the game's three AdCallback listeners. A rewarded request falls back
 * to an interstitial when no rewarded video is ready. interstitialFallbackShowing carries that
 * state to the interstitial callbacks, which then report the event and grant the reward. Every
 * analytics event goes through reportEvent to AdLogger.
 */
package VelreVel;

import ads.AdsManager;

import melvizo.AdSdk;

import rallaZo.AdLogger;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.MaxBootstrap;
import com.appsflyer.Logger;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad facade that the script bridge and the remote config call: rewarded video with an interstitial
 * fallback, interstitial and banner over the waterfall lannoVan.FullScreenAds and the MAX managers, the
 * icon ads of ads.AdsManager and the cross-promo icons.
 */
public class AdFacade {
    private static String TAG = cipher.StringCipher.decrypt(new byte[]{}, "");
    /**
     * Eager instance: loading the class runs the constructor, which initialises
     * lannoVan.FullScreenAds before any other call here.
     */
    private static final AdFacade INSTANCE = new AdFacade();

    /**
     * Each flag latches once its config's primary array is loaded, and later calls return early.
     * An empty primary array leaves the flag false, so the secondary array is loaded again on
     * every later call.
     */
    private boolean firstConfigProcessed = false;
    private boolean secondConfigProcessed = false;
    private boolean thirdConfigProcessed = false;
    /**
     * True from a rewarded request that fell back to an interstitial until that interstitial
     * closes or showInterstitialAd runs. While it is true, interstitial shown and closed events
     * are reported and the close grants the reward.
     */
    private boolean interstitialFallbackShowing = false;

    /**
     * The listeners are read when each event fires, so setting one after initialize still takes
     * effect. A null listener simply drops events.
     */
    private AdCallback bannerListener = null;
    private AdCallback interstitialListener = null;
    private AdCallback rewardedListener = null;
    /**
     * Epoch milliseconds of the last interstitial shown or closed. It stays 0 until one happens,
     * and rewarded shows never update it.
     */
    private long lastAdShowTime = 0;

    private AdFacade() {
        lannoVan.FullScreenAds.getInstance().init();
    }

    public static AdFacade getInstance() {
        return INSTANCE;
    }

    public void setBannerListener(AdCallback listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialListener(AdCallback listener) {
        this.interstitialListener = listener;
    }

    public void setRewardedListener(AdCallback listener) {
        this.rewardedListener = listener;
    }

    /**
     * Nests name and, when non-empty, type, network and placement under one key, beside a fixed
     * key/value pair, then logs the result. A JSON error is printed and that event is lost.
     */
    private void reportEvent(String name, String type, String network, String placement) {
        try {
            JSONObject eventObj = new JSONObject();
            JSONObject eventValue = new JSONObject();
            eventValue.put(cipher.StringCipher.decrypt(new byte[]{}, ""), name);

            if (!TextUtils.isEmpty(type))
                eventValue.put(cipher.StringCipher.decrypt(new byte[]{}, ""), type);

            if (!TextUtils.isEmpty(network))
                eventValue.put(cipher.StringCipher.decrypt(new byte[]{}, ""), network);

            if (!TextUtils.isEmpty(placement))
                eventValue.put(cipher.StringCipher.decrypt(new byte[]{}, ""), placement);

            eventObj.put(cipher.StringCipher.decrypt(new byte[]{}, ""),
                    cipher.StringCipher.decrypt(new byte[]{}, ""));
            eventObj.put(cipher.StringCipher.decrypt(new byte[]{}, ""), eventValue);
            AdLogger.logEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), eventObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewarded config: the primary array goes to FullScreenAds and the secondary array to AdSdk. A
     * key whose value is not an array gives null from optJSONArray and is skipped. Malformed JSON
     * is printed and leaves the flag false.
     */
    public void processFirstConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (firstConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            // Both keys must exist. If either is missing, or the feature flag is off, nothing
            // loads and the latch stays false.
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray rewardedPriorities = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray secondaryRewardedPriorities = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (rewardedPriorities != null && rewardedPriorities.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    lannoVan.FullScreenAds.getInstance().loadRewardedAds(rewardedPriorities);
                    firstConfigProcessed = true;
                }
                if (secondaryRewardedPriorities != null && secondaryRewardedPriorities.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadRewardedVideo(secondaryRewardedPriorities);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interstitial counterpart of processFirstConfig, with the same latch and key rules.
     */
    public void processSecondConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (secondConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray interstitialPriorities = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray secondaryInterstitialPriorities = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (interstitialPriorities != null && interstitialPriorities.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    lannoVan.FullScreenAds.getInstance().loadInterstitialAds(interstitialPriorities);
                    secondConfigProcessed = true;
                }
                if (secondaryInterstitialPriorities != null && secondaryInterstitialPriorities.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadInterstitial(secondaryInterstitialPriorities);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon config has a single key, and its array both loads through AdSdk.loadIconAd and sets the
     * latch.
     */
    public void processThirdConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (thirdConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray iconConfigs = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (iconConfigs != null && iconConfigs.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadIconAd(iconConfigs);
                    thirdConfigProcessed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the MAX SDK first, then the rewarded, interstitial and banner managers. The facade's
     * callbacks exist only after this call.
     */
    public void initialize(Activity activity, ViewGroup container) {
        MaxBootstrap.initSdk(activity);
        setupRewardedVideo(activity);
        setupInterstitial(activity);
        setupBanner(activity, container);
    }

    /**
     * Also returns true when only an interstitial is ready, matching the fallback in the show
     * methods.
     */
    public boolean hasRewardedVideo(String placement) {
        return lannoVan.FullScreenAds.getInstance().hasRewardedVideo(placement) || hasInterstitialAd(placement);
    }

    /**
     * Both report helpers send the given name as the placement, with no type or network.
     */
    public void reportRewardedButtonExposure(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    public void reportRewardedShowRequest(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    // Shows an interstitial instead when no rewarded video is ready.
    public void showRewardedVideoOrFallback(String placement) {
        if (lannoVan.FullScreenAds.getInstance().hasRewardedVideo(placement)) {
            lannoVan.FullScreenAds.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            lannoVan.FullScreenAds.getInstance().showInterstitialAd(placement);
        }
    }

    public void showRewardedVideo(String placement) {
        // Reports the request before checking readiness, so it is logged whether the rewarded
        // video or the fallback runs.
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, placement);
        if (lannoVan.FullScreenAds.getInstance().hasRewardedVideo(placement)) {
            lannoVan.FullScreenAds.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            lannoVan.FullScreenAds.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return lannoVan.FullScreenAds.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        // Cleared so a direct interstitial never takes the reward path, even if an earlier
        // fallback never closed.
        interstitialFallbackShowing = false;
        lannoVan.FullScreenAds.getInstance().showInterstitialAd(placement);
    }

    public void showBannerAd(int bannerYOffset) {
        BannerAdManager.getInstance().showBannerAd(bannerYOffset);
    }

    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    /**
     * Returns 0 before any interstitial, so a caller subtracting it from the current time gets a
     * very large interval.
     */
    public long getLastAdShowTime() {
        return lastAdShowTime;
    }

    private void updateLastAdShowTime() {
        lastAdShowTime = new Date().getTime();
    }

    private void setupRewardedVideo(Activity activity) {
        // The listener goes on FullScreenAds, not RewardedAdManager. Shown and rewarded events are
        // reported before the game hears of them.
        RewardedAdManager.getInstance().init(activity);

        lannoVan.FullScreenAds.getInstance().setListener(new URyhRWi_ralsatra.RewardedAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseRewardedAd adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdShow(adSource.getPlacement());
            }

            @Override
            public void onAdRewarded(URyhRWi_ralsatra.BaseRewardedAd adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdRewarded(adSource.getPlacement());
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseRewardedAd adSource) {
                if (rewardedListener != null) rewardedListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseRewardedAd adSource) {
                if (rewardedListener != null) rewardedListener.onAdClosed(adSource.getPlacement());
                // Every rewarded close triggers an interstitial preload.
                InterstitialAdManager.getInstance().preload();
            }
        });
    }

    private void setupInterstitial(Activity activity) {
        InterstitialAdManager.getInstance().initialize(activity);

        lannoVan.FullScreenAds.getInstance().setInterstitialListener(new URyhRWi_ralsatra.FullScreenAdListener() {
            @Override
            public void onAdShown(URyhRWi_ralsatra.BaseFullScreenAd adSource) {
                // Only fallback interstitials are reported here. Direct ones reach
                // interstitialListener alone.
                if (interstitialFallbackShowing) {
                    reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                }
                if (interstitialListener != null) interstitialListener.onAdShow(adSource.getPlacement());

                updateLastAdShowTime();
            }

            @Override
            public void onAdClicked(URyhRWi_ralsatra.BaseFullScreenAd adSource) {
                if (interstitialListener != null) interstitialListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void onAdClosed(URyhRWi_ralsatra.BaseFullScreenAd adSource) {
                // A fallback close grants the reward: rewardedListener gets onAdRewarded and then
                // onAdClosed, and the flag is cleared. interstitialListener still receives its own
                // onAdClosed, so a game listening to both sees two closes.
                if (interstitialFallbackShowing) {
                    reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(adSource.getPlacement());
                        rewardedListener.onAdClosed(adSource.getPlacement());
                    }
                    interstitialFallbackShowing = false;
                }
                if (interstitialListener != null) interstitialListener.onAdClosed(adSource.getPlacement());

                updateLastAdShowTime();
            }
        });
    }

    private void setupBanner(Activity activity, ViewGroup container) {
        // A pass-through adapter that reads bannerListener when each event fires. setListener
        // returns the manager, so init runs in the same chain once the listener is in place.
        BannerAdManager.getInstance().setListener(new AdCallback() {
            @Override
            public void onAdLoaded(String placement) {
                if (bannerListener != null) bannerListener.onAdLoaded(placement);
            }

            @Override
            public void onAdError(String placement) {
                if (bannerListener != null) bannerListener.onAdError(placement);
            }

            @Override
            public void onAdShow(String placement) {
                if (bannerListener != null) bannerListener.onAdShow(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                if (bannerListener != null) bannerListener.onAdClicked(placement);
            }

            @Override
            public void onAdRewarded(String placement) {
                if (bannerListener != null) bannerListener.onAdRewarded(placement);
            }

            @Override
            public void onAdClosed(String placement) {
                if (bannerListener != null) bannerListener.onAdClosed(placement);
            }
        }).init(activity, container);
    }

    /**
     * The icon ad methods pass their arguments unchanged to ads.AdsManager.
     */
    public void fenreRiaShowIconAd(String placementId, int width, int height, int left, int top, boolean rightBottomCornerAlign) {
        AdsManager.getInstance().fenreRiaShowIconAd(placementId, width, height, left, top, rightBottomCornerAlign);
    }

    public void fenreRiaHideIconAd(String placementId) {
        AdsManager.getInstance().fenreRiaHideIconAd(placementId);
    }

    public void okSpinLoadIconAd(String placementId) {
        AdsManager.getInstance().okSpinLoadIconAd(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return AdsManager.getInstance().okSpinIsIconReady(placementId);
    }

    public void okSpinShowIconAd(String placementId, int width, int height, int left, int top) {
        AdsManager.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
    }

    public void okSpinHideIconAd(String placementId) {
        AdsManager.getInstance().okSpinHideIconAd(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return AdsManager.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        AdsManager.getInstance().okSpinOpenInteractive(placementId);
    }

    public void flatAdsShowIconAd(String placementId, int width, int height, int left, int top) {
        AdsManager.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
    }

    public void flatAdsHideIconAd(String placementId) {
        AdsManager.getInstance().flatAdsHideIconAd(placementId);
    }

    // the cross-promo icons: the script gives the size before the position
    public void newbyearShowIconAd(Activity activity, String placementId, int width, int height, int left, int top) {
        // Example: width 100, height 50, left 10, top 20 becomes showAd(activity, id, 10, 20, 100,
        // 50).
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().showAd(activity, placementId, left, top, width, height);
    }

    public void newbyearHideIconAd(String placementId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().closeAd(placementId);
    }

    public void newbyearOpenInteractive(String placementId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().openInteractive(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().hideInteractive(placementId);
    }

    /**
     * Passes the raw JSON to the icon AdManager, which does the parsing.
     */
    public void newbyearParseAds(String json) {
        com.appsflyer.ad.newbyear.icon.AdManager.getInstance().parseAds(json);
    }
}

