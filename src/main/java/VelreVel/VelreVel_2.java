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
 * fallback, interstitial and banner over the waterfall lannoVan.renriTia_2 and the MAX managers, the
 * icon ads of ads.AdsManager and the cross-promo icons.
 */
public class VelreVel_2 {
    private static String TAG = cipher.StringCipher.decrypt(new byte[]{}, "");
    private static final VelreVel_2 INSTANCE = new VelreVel_2();

    private boolean firstConfigProcessed = false;
    private boolean secondConfigProcessed = false;
    private boolean thirdConfigProcessed = false;
    private boolean interstitialFallbackShowing = false;

    private K5FAsO9_ralsatra_2 bannerListener = null;
    private K5FAsO9_ralsatra_2 interstitialListener = null;
    private K5FAsO9_ralsatra_2 rewardedListener = null;
    private long lastAdShowTime = 0;

    private VelreVel_2() {
        lannoVan.renriTia_2.getInstance().init();
    }

    public static VelreVel_2 miveVan() {
        return INSTANCE;
    }

    public void setBannerListener(K5FAsO9_ralsatra_2 listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialListener(K5FAsO9_ralsatra_2 listener) {
        this.interstitialListener = listener;
    }

    public void setRewardedListener(K5FAsO9_ralsatra_2 listener) {
        this.rewardedListener = listener;
    }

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

    public void Melroza(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (firstConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray urArray = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray a2Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (urArray != null && urArray.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    lannoVan.renriTia_2.getInstance().loadRewardedAds(urArray);
                    firstConfigProcessed = true;
                }
                if (a2Array != null && a2Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadRewardedVideo(a2Array);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GarsaNo(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (secondConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray b1Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray b2Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (b1Array != null && b1Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    lannoVan.renriTia_2.getInstance().loadInterstitialAds(b1Array);
                    secondConfigProcessed = true;
                }
                if (b2Array != null && b2Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadInterstitial(b2Array);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void D0tz3qd_ralsatra(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        Logger.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (thirdConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.FeatureFlags.isAdConfigEnabled() && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray ellArray = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (ellArray != null && ellArray.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdSdk.loadIconAd(ellArray);
                    thirdConfigProcessed = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize(Activity activity, ViewGroup container) {
        MaxBootstrap.renriTia(activity);
        setupRewardedVideo(activity);
        setupInterstitial(activity);
        setupBanner(activity, container);
    }

    public boolean hasRewardedVideo(String placement) {
        return lannoVan.renriTia_2.getInstance().hasRewardedVideo(placement) || hasInterstitialAd(placement);
    }

    public void lordeZo(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    public void DXB3WvD_ralsatra(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    // Shows an interstitial instead when no rewarded video is ready.
    public void BrivaNor(String placement) {
        if (lannoVan.renriTia_2.getInstance().hasRewardedVideo(placement)) {
            lannoVan.renriTia_2.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            lannoVan.renriTia_2.getInstance().showInterstitialAd(placement);
        }
    }

    public void showRewardedVideo(String placement) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, placement);
        if (lannoVan.renriTia_2.getInstance().hasRewardedVideo(placement)) {
            lannoVan.renriTia_2.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            lannoVan.renriTia_2.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return lannoVan.renriTia_2.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        interstitialFallbackShowing = false;
        lannoVan.renriTia_2.getInstance().showInterstitialAd(placement);
    }

    public void showBannerAd(int bannerYOffset) {
        lannoVan_2.fendaRia().showBannerAd(bannerYOffset);
    }

    public void CynoBex() {
        lannoVan_2.fendaRia().hideBannerAd();
    }

    public long getLastAdShowTime() {
        return lastAdShowTime;
    }

    private void updateLastAdShowTime() {
        lastAdShowTime = new Date().getTime();
    }

    private void setupRewardedVideo(Activity activity) {
        D0tz3qd_ralsatra_2.fzONAqv_ralsatra().init(activity);

        lannoVan.renriTia_2.getInstance().setListener(new URyhRWi_ralsatra.UBC16k5_ralsatra_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.lannoVan_2 adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdShow(adSource.getPlacement());
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.lannoVan_2 adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdRewarded(adSource.getPlacement());
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.lannoVan_2 adSource) {
                if (rewardedListener != null) rewardedListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void lannoVan(URyhRWi_ralsatra.lannoVan_2 adSource) {
                if (rewardedListener != null) rewardedListener.onAdClosed(adSource.getPlacement());
                UBC16k5_ralsatra_2.EvdeRel().preload();
            }
        });
    }

    private void setupInterstitial(Activity activity) {
        UBC16k5_ralsatra_2.EvdeRel().initialize(activity);

        lannoVan.renriTia_2.getInstance().setInterstitialListener(new URyhRWi_ralsatra.renriTia_2() {
            @Override
            public void K5FAsO9_ralsatra(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 adSource) {
                if (interstitialFallbackShowing) {
                    reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                }
                if (interstitialListener != null) interstitialListener.onAdShow(adSource.getPlacement());

                updateLastAdShowTime();
            }

            @Override
            public void renriTia(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 adSource) {
                if (interstitialListener != null) interstitialListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void VelreVel(URyhRWi_ralsatra.K5FAsO9_ralsatra_2 adSource) {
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
        lannoVan_2.fendaRia().setListener(new K5FAsO9_ralsatra_2() {
            @Override
            public void onAdLoaded(String placement) {
                if (bannerListener != null) bannerListener.onAdLoaded(placement);
            }

            @Override
            public void UBC16k5_ralsatra(String placement) {
                if (bannerListener != null) bannerListener.UBC16k5_ralsatra(placement);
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
    public void K5FAsO9_ralsatra(Activity activity, String placementId, int width, int height, int left, int top) {
        com.appsflyer.ad.newbyear.icon.lannoVan_2.o0wYdTG_ralsatra().showAd(activity, placementId, left, top, width, height);
    }

    public void newbyearHideIconAd(String placementId) {
        com.appsflyer.ad.newbyear.icon.lannoVan_2.o0wYdTG_ralsatra().closeAd(placementId);
    }

    public void newbyearOpenInteractive(String placementId) {
        com.appsflyer.ad.newbyear.icon.lannoVan_2.o0wYdTG_ralsatra().openInteractive(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        com.appsflyer.ad.newbyear.icon.lannoVan_2.o0wYdTG_ralsatra().hideInteractive(placementId);
    }

    public void tfX5IjF_ralsatra(String json) {
        com.appsflyer.ad.newbyear.icon.lannoVan_2.o0wYdTG_ralsatra().parseAds(json);
    }
}

