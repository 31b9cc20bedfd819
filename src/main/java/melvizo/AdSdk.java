/*
 * Static entry point that forwards every call to a singleton manager. init(Application, ...) sets
 * up Config and the three ad managers, then, when data is given, starts two more managers from the
 * map's values. Rewarded-video calls go to RewardedVideoManager, interstitial calls to AdManager,
 * and icon and interactive calls to AdsManager. init(Activity) passes an activity to the same two
 * managers that data starts.
 */
package melvizo;

import URyhRWi_ralsatra.RewardedAdListener;
import URyhRWi_ralsatra.FullScreenAdListener;

import Melroza.AdManager;
import Melroza.RewardedVideoManager;
import ads.AdsManager;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import crypt_ralsatra.StringCrypt;
import util_ralsatra.Config;
import com.appsflyer.Logger;

public class AdSdk {

    private static String TAG = StringCrypt.decode(new byte[]{}, "");

    public static void init(Application application, Map<String,String> data, boolean debug) {
        // Config comes first, ahead of every manager init.
        Config.init(application,debug);

        RewardedVideoManager.getInstance().init();
        AdManager.getInstance().init();
        AdsManager.getInstance().init();

        // With null data the three managers are still set up, but FenreriaAdManager and
        // SpinManager are not. A missing key gives a null value, which is passed on as it is.
        if (data != null) {
            String appId = data.get(StringCrypt.decode(new byte[]{}, ""));
            String appKey = data.get(StringCrypt.decode(new byte[]{}, ""));
            String appSecret = data.get(StringCrypt.decode(new byte[]{}, ""));
            String initMode = data.get(StringCrypt.decode(new byte[]{}, ""));
            String secondarySdk = data.get(StringCrypt.decode(new byte[]{}, ""));
            // openSpinInitMode and kanaAId are only written to the log below.
            String openSpinInitMode = data.get(StringCrypt.decode(new byte[]{}, ""));
            String kanaAId = data.get(StringCrypt.decode(new byte[]{}, ""));
            // The values are read as id, key, secret but passed as key, secret, id.
            lordeZo.FenreriaAdManager.getInstance().initialize(application, appKey, appSecret, appId);
            // secondarySdk becomes SpinManager's placement before its init runs.
            BrivaNor.SpinManager.getInstance().setPlacement(secondarySdk).init(application, initMode);
            Logger.v(TAG, StringCrypt.decode(new byte[]{}, "") + appId
                    + StringCrypt.decode(new byte[]{}, "") + appKey
                    + StringCrypt.decode(new byte[]{}, "") + initMode
                    + StringCrypt.decode(new byte[]{}, "") + openSpinInitMode
                    + StringCrypt.decode(new byte[]{}, "") + kanaAId);
        }
    }

    /**
     * Unlike the Application overload, this always calls both managers.
     */
    public static void init(Activity activity) {
        lordeZo.FenreriaAdManager.getInstance().init(activity);
        BrivaNor.SpinManager.getInstance().init(activity);
    }

    public static void loadRewardedVideo(JSONArray data) {
        RewardedVideoManager.getInstance().load(data);
    }

    /**
     * Forwards to the List overload of the same load method as the JSONArray version.
     */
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
    /**
     * The JSON config goes to AdManager.loadAds.
     */
    public static void loadInterstitial(JSONArray data) {
        AdManager.getInstance().loadAds(data);
    }

    public static boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public static void showInterstitialAd(String placement) {
        AdManager.getInstance().showInterstitialAd(placement);
    }
    public static void setInterstitialListener(FullScreenAdListener fullScreenAdListener) {
        AdManager.getInstance().setCallback(fullScreenAdListener);
    }

    /**
     * Icon ad config goes to AdsManager.loadConfig.
     */
    public static void loadIconAd(JSONArray data) {
        AdsManager.getInstance().loadConfig(data);
    }
    /**
     * Takes position before size but forwards size before position, so callers pass x and y first.
     */
    public static void fenreRiaShowIconAd(String adType, int x, int y, int width, int height, boolean debug) {
        AdsManager.getInstance().fenreRiaShowIconAd(adType, width, height, x, y, debug);
    }

    public static void fenreRiaHideIconAd(String adType) {
        AdsManager.getInstance().fenreRiaHideIconAd(adType);
    }

    public static void okSpinLoadIconAd(String adType) {
        AdsManager.getInstance().okSpinLoadIconAd(adType);
    }
    public static boolean okSpinIsIconReady(String adType) {
        return AdsManager.getInstance().okSpinIsIconReady(adType);
    }

    /**
     * Argument order is reordered the same way, to width, height, x, y.
     */
    public static void okSpinShowIconAd(String adType, int x, int y, int width, int height) {
        AdsManager.getInstance().okSpinShowIconAd(adType, width, height, x, y);
    }

    public static void okSpinHideIconAd(String adType) {
        AdsManager.getInstance().okSpinHideIconAd(adType);
    }

    public static boolean okSpinIsInteractiveReady(String adType) {
        return AdsManager.getInstance().okSpinIsInteractiveReady(adType);
    }

    public static void okSpinOpenInteractive(String adType) {
        AdsManager.getInstance().okSpinOpenInteractive(adType);
    }

    /**
     * Also forwards width and height ahead of x and y.
     */
    public static void flatAdsShowIconAd(String adType,int x, int y, int width, int height) {
        AdsManager.getInstance().flatAdsShowIconAd(adType, width, height, x, y);

    }

    public static void flatAdsHideIconAd(String adType) {
        AdsManager.getInstance().flatAdsHideIconAd(adType);
    }
}
