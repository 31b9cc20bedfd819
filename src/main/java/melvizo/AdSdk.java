package melvizo;

import bribelor.FullScreenAdListener;
import bribelor.RewardedAdListener;

import managers_ralsatra.IconAdManager;
import managers_ralsatra.InterstitialManager;
import managers_ralsatra.RewardedVideoManager;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import crypt_ralsatra.StringCrypt;
import provider_ralsatra.AdProvider;
import setup_ralsatra.InitManager;
import util_ralsatra.Config;
import com.appsflyer.solveLix_2;

public class AdSdk {

    private static String TAG = StringCrypt.decode(new byte[]{}, "");

    public static void init(Application application, Map<String,String> data, boolean debug) {
        Config.init(application,debug);

        RewardedVideoManager.getInstance().init();
        InterstitialManager.getInstance().init();
        IconAdManager.getInstance().init();

        if (data != null) {
            String appId = data.get(StringCrypt.decode(new byte[]{}, ""));
            String appKey = data.get(StringCrypt.decode(new byte[]{}, ""));
            String appSecret = data.get(StringCrypt.decode(new byte[]{}, ""));
            String initMode = data.get(StringCrypt.decode(new byte[]{}, ""));
            String secondarySdk = data.get(StringCrypt.decode(new byte[]{}, ""));
            String openSpinInitMode = data.get(StringCrypt.decode(new byte[]{}, ""));
            String kanaAId = data.get(StringCrypt.decode(new byte[]{}, ""));
            InitManager.getInstance().init(application, appId, appKey, appSecret);
            AdProvider.getInstance().forProvider(secondarySdk).init(application, initMode);
            solveLix_2.v(TAG, StringCrypt.decode(new byte[]{}, "") + appId
                    + StringCrypt.decode(new byte[]{}, "") + appKey
                    + StringCrypt.decode(new byte[]{}, "") + initMode
                    + StringCrypt.decode(new byte[]{}, "") + openSpinInitMode
                    + StringCrypt.decode(new byte[]{}, "") + kanaAId);
        }
    }

    public static void init(Activity activity) {
        InitManager.getInstance().init(activity);
        AdProvider.getInstance().init(activity);
    }

    public static void loadRewardedVideo(JSONArray data) {
        RewardedVideoManager.getInstance().load(data);
    }

    @Deprecated()
    public static void loadRewardedVideo(List<Map<String,Object>> data) {
        RewardedVideoManager.getInstance().load(data);
    }
    public static boolean hasRewardedVideoAd(String placement) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(placement);
    }

    public static void showRewardedVideoAd(String placement) {
        RewardedVideoManager.getInstance().showRewardedVideo(placement);
    }

    public static void setRewardedListener(RewardedAdListener adListener) {
        RewardedVideoManager.getInstance().setListener(adListener);
    }
    public static void loadInterstitial(JSONArray data) {
        InterstitialManager.getInstance().load(data);
    }

    public static boolean hasInterstitialAd(String placement) {
        return InterstitialManager.getInstance().hasInterstitialAd(placement);
    }

    public static void showInterstitialAd(String placement) {
        InterstitialManager.getInstance().showInterstitialAd(placement);
    }
    public static void setInterstitialListener(FullScreenAdListener fullScreenAdListener) {
        InterstitialManager.getInstance().setListener(fullScreenAdListener);
    }

    public static void loadIconAd(JSONArray data) {
        IconAdManager.getInstance().load(data);
    }
    public static void fenreRiaShowIconAd(String adType, int x, int y, int width, int height, boolean debug) {
        IconAdManager.getInstance().fenreRiaShowIconAd(adType, x, y, width, height, debug);
    }

    public static void fenreRiaHideIconAd(String adType) {
        IconAdManager.getInstance().fenreRiaHideIconAd(adType);
    }

    public static void okSpinLoadIconAd(String adType) {
        IconAdManager.getInstance().okSpinLoadIconAd(adType);
    }
    public static boolean okSpinIsIconReady(String adType) {
        return IconAdManager.getInstance().okSpinIsIconReady(adType);
    }

    public static void okSpinShowIconAd(String adType, int x, int y, int width, int height) {
        IconAdManager.getInstance().okSpinShowIconAd(adType, x, y, width, height);
    }

    public static void okSpinHideIconAd(String adType) {
        IconAdManager.getInstance().okSpinHideIconAd(adType);
    }

    public static boolean okSpinIsInteractiveReady(String adType) {
        return IconAdManager.getInstance().okSpinIsInteractiveReady(adType);
    }

    public static void okSpinOpenInteractive(String adType) {
        IconAdManager.getInstance().okSpinOpenInteractive(adType);
    }

    public static void flatAdsShowIconAd(String adType,int x, int y, int width, int height) {
        IconAdManager.getInstance().flatAdsShowIconAd(adType, x, y, width, height);

    }

    public static void flatAdsHideIconAd(String adType) {
        IconAdManager.getInstance().flatAdsHideIconAd(adType);
    }
}
