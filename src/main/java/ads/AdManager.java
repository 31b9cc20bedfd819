package ads;

import mediation.BannerAds;
import mediation.BannerCallback;
import mediation.InterstitialAds;
import mediation.RewardedVideoAds;

import callbacks.InterstitialAdInfo;
import callbacks.InterstitialListener;
import callbacks.RewardedAdInfo;
import callbacks.RewardedVideoListener;

import adconfig.AdConfig;

import analytics.EventTracker;

import listener.AdListener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.OGCXIDz_ralsatra_2;
import com.appsflyer.solveLix_2;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static String TAG = cipher.StringCipher.decrypt(new byte[]{}, "");
    private static final AdManager INSTANCE = new AdManager();

    private boolean firstConfigProcessed = false;
    private boolean secondConfigProcessed = false;
    private boolean thirdConfigProcessed = false;
    private boolean interstitialFallbackShowing = false;

    private AdListener bannerListener = null;
    private AdListener interstitialListener = null;
    private AdListener rewardedListener = null;
    private long lastAdShowTime = 0;

    private AdManager() {

    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setBannerListener(AdListener listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialListener(AdListener listener) {
        this.interstitialListener = listener;
    }

    public void setRewardedListener(AdListener listener) {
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
            EventTracker.track(cipher.StringCipher.decrypt(new byte[]{}, ""), eventObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processFirstConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        solveLix_2.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (firstConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.lordeZo_2.Melroza() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray urArray = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray a2Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (urArray != null && urArray.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    FullScreenAds.getInstance().applyFirstConfig(urArray);
                    firstConfigProcessed = true;
                }
                if (a2Array != null && a2Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdConfig.applyFirstConfig(a2Array);
                }
            }
        } catch (Exception e) {
        }
    }

    public void processSecondConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        solveLix_2.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (secondConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.lordeZo_2.Melroza() && config.has(cipher.StringCipher.decrypt(new byte[]{}, "")) && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray b1Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                JSONArray b2Array = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (b1Array != null && b1Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    FullScreenAds.getInstance().applySecondConfig(b1Array);
                    secondConfigProcessed = true;
                }
                if (b2Array != null && b2Array.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdConfig.applySecondConfig(b2Array);
                }
            }
        } catch (Exception e) {
        }
    }

    public void processThirdConfig(String configString) {
        Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
        solveLix_2.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, "") + configString);

        if (TextUtils.isEmpty(configString)) return;
        if (thirdConfigProcessed) return;

        try {
            JSONObject config = new JSONObject(configString);
            if (com.appsflyer.lordeZo_2.Melroza() && config.has(cipher.StringCipher.decrypt(new byte[]{}, ""))) {
                JSONArray ellArray = config.optJSONArray(cipher.StringCipher.decrypt(new byte[]{}, ""));
                if (ellArray != null && ellArray.length() > 0) {
                    Log.v(TAG, cipher.StringCipher.decrypt(new byte[]{}, ""));
                    AdConfig.applyThirdConfig(ellArray);
                    thirdConfigProcessed = true;
                }
            }
        } catch (Exception e) {
        }
    }

    public void initialize(Activity activity, ViewGroup container) {
        OGCXIDz_ralsatra_2.renriTia(activity);
        setupRewardedVideo(activity);
        setupInterstitial(activity);
        setupBanner(activity, container);
    }

    public boolean hasRewardedVideo(String placement) {
        return FullScreenAds.getInstance().hasRewardedVideo(placement) || hasInterstitialAd(placement);
    }

    public void reportInterstitialEvent(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    public void reportBannerEvent(String name) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, name);
    }

    // Shows an interstitial instead when no rewarded video is ready.
    public void showRewardedVideoOrFallback(String placement) {
        if (FullScreenAds.getInstance().hasRewardedVideo(placement)) {
            FullScreenAds.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            FullScreenAds.getInstance().showInterstitialAd(placement);
        }
    }

    public void showRewardedVideo(String placement) {
        reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), null, null, placement);
        if (FullScreenAds.getInstance().hasRewardedVideo(placement)) {
            FullScreenAds.getInstance().showRewardedVideo(placement);
        } else {
            interstitialFallbackShowing = true;
            FullScreenAds.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return FullScreenAds.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        interstitialFallbackShowing = false;
        FullScreenAds.getInstance().showInterstitialAd(placement);
    }

    public void showBannerAd(int bannerYOffset) {
        BannerAds.getInstance().showBannerAd(bannerYOffset);
    }

    public void hideBannerAd() {
        BannerAds.getInstance().hideBannerAd();
    }

    public long getLastAdShowTime() {
        return lastAdShowTime;
    }

    private void updateLastAdShowTime() {
        lastAdShowTime = new Date().getTime();
    }

    private void setupRewardedVideo(Activity activity) {
        RewardedVideoAds.getInstance().init(activity);

        FullScreenAds.getInstance().setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onShow(RewardedAdInfo adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdShow(adSource.getPlacement());
            }

            @Override
            public void onRewarded(RewardedAdInfo adSource) {
                reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                if (rewardedListener != null) rewardedListener.onAdRewarded(adSource.getPlacement());
            }

            @Override
            public void onClick(RewardedAdInfo adSource) {
                if (rewardedListener != null) rewardedListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void onClose(RewardedAdInfo adSource) {
                if (rewardedListener != null) rewardedListener.onAdClosed(adSource.getPlacement());
                InterstitialAds.getInstance().preload();
            }
        });
    }

    private void setupInterstitial(Activity activity) {
        InterstitialAds.getInstance().init(activity);

        FullScreenAds.getInstance().setInterstitialListener(new InterstitialListener() {
            @Override
            public void onShow(InterstitialAdInfo adSource) {
                if (interstitialFallbackShowing) {
                    reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                }
                if (interstitialListener != null) interstitialListener.onAdShow(adSource.getPlacement());

                updateLastAdShowTime();
            }

            @Override
            public void onClick(InterstitialAdInfo adSource) {
                if (interstitialListener != null) interstitialListener.onAdClicked(adSource.getPlacement());
            }

            @Override
            public void onClose(InterstitialAdInfo adSource) {
                if (interstitialFallbackShowing) {
                    reportEvent(cipher.StringCipher.decrypt(new byte[]{}, ""), cipher.StringCipher.decrypt(new byte[]{}, ""), adSource.getNetwork(), adSource.getPlacement());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(adSource.getPlacement());
                        rewardedListener.onAdClosed(adSource.getPlacement());
                    }
                }
                if (interstitialListener != null) interstitialListener.onAdClosed(adSource.getPlacement());

                updateLastAdShowTime();
            }
        });
    }

    private void setupBanner(Activity activity, ViewGroup container) {
        BannerAds.getInstance().setCallback(new BannerCallback() {
            @Override
            public void onAdLoaded(String placement) {
                if (bannerListener != null) bannerListener.onAdLoaded(placement);
            }

            @Override
            public void onAdFailed(String placement) {
                if (bannerListener != null) bannerListener.onAdFailed(placement);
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

}
