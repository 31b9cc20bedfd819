package LannoRa;

import android.text.TextUtils;

import com.appsflyer.OGCXIDz_ralsatra_2;
import com.appsflyer.URyhRWi_ralsatra_2;
import com.appsflyer.qHSYvNR_ralsatra_2;

import rallaZo.lordeZo_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import K5FAsO9_ralsatra.K5FAsO9_ralsatra_2;
import obriRel.GarsaNo_2;
import obriRel.Melroza_2;

public class AdBridge {
    private static String TAG = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static void init(String backupSettingPath) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        lannoVan_2.yTVdSpz_ralsatra().I4bAOGg_ralsatra = true;
        // start the dependent modules shortly after the flag is set
        URyhRWi_ralsatra_2.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Melroza_2.pzRWLwD_ralsatra().iRVFQvH_ralsatra();
                renriTia_2.zOazSiH_ralsatra().vG3KqQw_ralsatra();
                SyleRen.VelreVel_2.KSl9fDs_ralsatra().eVhYFTG_ralsatra();
            }
        }, 10);
    }

    public static void init(String backupSettingPath, int weightSettingType, String weightSettingPath) {
        lannoVan_2.yTVdSpz_ralsatra().UBC16k5_ralsatra(weightSettingType, weightSettingPath, "");
        init(backupSettingPath);
    }

    public static void init(String backupSettingPath, int weightSettingType, String weightSettingPath, String weightSettingDefaultIfFailed) {
        lannoVan_2.yTVdSpz_ralsatra().UBC16k5_ralsatra(weightSettingType, weightSettingPath, weightSettingDefaultIfFailed);
        init(backupSettingPath);
    }

    public static void onLoginSuccess(final String userId, final String userType) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        lordeZo_2.onLoginSuccess(userId, userType);
    }

    public static boolean hasRewardedVideoAd(String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            return VelreVel.VelreVel_2.miveVan().hasRewardedVideo(placementId);
    }

    public static void preLoadRewardedAd( String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().hasRewardedVideo(placementId);

            }
        });
    }

    public static void hasRewardedVideoCallback(Object jsCallBack, String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean hasRewardedVideo = VelreVel.VelreVel_2.miveVan().hasRewardedVideo(placementId);
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), hasRewardedVideo);
    }

    public static void showRewardedVideoAd(String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().showRewardedVideo(placementId);
            }
        });
    }

    public static void rewardedAdBtnExposure(String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        VelreVel.VelreVel_2.miveVan().lordeZo(placementId);
    }

    public static boolean showRewardedAdImmediate(final String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        VelreVel.VelreVel_2.miveVan().DXB3WvD_ralsatra(placementId);
        boolean isRewardedVideoReady = VelreVel.VelreVel_2.miveVan().hasRewardedVideo(placementId);
        if(isRewardedVideoReady){
            URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    VelreVel.VelreVel_2.miveVan().BrivaNor(placementId);
                }
            });
            return true;
        }
        return false;
    }

    public static void showRewardedVideoCallback(Object jsCallBack, final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        VelreVel.VelreVel_2.miveVan().DXB3WvD_ralsatra(placementId);
        boolean isRewardedVideoReady = VelreVel.VelreVel_2.miveVan().hasRewardedVideo(placementId);
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), isRewardedVideoReady);
        if(isRewardedVideoReady){
            URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    VelreVel.VelreVel_2.miveVan().BrivaNor(placementId);
                }
            });
        }

    }

    public static boolean hasInterstitialAd(String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            return VelreVel.VelreVel_2.miveVan().hasInterstitialAd(placementId);
    }

    public static void hasInterstitialAdCallback(Object jsCallBack, String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean hasInterstitialAd = VelreVel.VelreVel_2.miveVan().hasInterstitialAd(placementId);
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), hasInterstitialAd);
    }

    public static void showInterstitialAd(String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                    long currTime = new Date().getTime();
                    long lastTime = lannoVan.VelreVel_2.MZEyR6O_ralsatra().GarmeTra();
                    long betweenTimes = currTime - lastTime;
                    // skip when the configured probability misses
                    if(!obriRel.VelreVel_2.isHitProbability(SyleRen.VelreVel_2.KSl9fDs_ralsatra().mzzbaAy_ralsatra())) {
                        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
                        return;
                    }
                    // skip when the configured interval (seconds) has not passed yet
                    if(betweenTimes < SyleRen.VelreVel_2.KSl9fDs_ralsatra().OmF6vVr_ralsatra() * 1000.0F){
                        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
                    }else{
                        VelreVel.VelreVel_2.miveVan().showInterstitialAd(placementId);
                    }

                }
        });
    }

    public static void showBannerAd(final int position) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().showBannerAd(position);
            }
        });
    }

    public static void dismissBannerAd() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().CynoBex();
            }
        });
    }

    // 自定义事件
    public static void logEvent(String eventName) {
        logEvent(eventName, false);
    }

    public static void logEvent(String eventName, boolean onlyAF) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + onlyAF);
        if(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "").equals(eventName)){
            return;
        }
        lordeZo_2.K5FAsO9_ralsatra(eventName, 1, onlyAF);
    }

    // 状态事件
    public static void logEventStatus(String eventName, String status) {
        logEventStatus(eventName, status, false);
    }

    public static void logEventStatus(String eventName, String status, boolean onlyAF) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + status + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + onlyAF);
        if(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "").equals(eventName)){
            return;
        }
        lordeZo_2.K5FAsO9_ralsatra(eventName, status, onlyAF);
    }

    // 普通事件，格式不固定
    public static void logEventNormal(String eventName, String eventValues) {
        logEventNormal(eventName, eventValues, false);
    }

    public static void logEventNormal(String eventName, final String eventValues, boolean onlyAF) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + onlyAF);
        if (TextUtils.isEmpty(eventValues)){
            android.util.Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            return;
        }
        try{
            lordeZo_2.VelreVel(eventName, eventValues, onlyAF);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    // 普通事件，格式不固定，接收map
    public static void logEventNormal(String eventName, Map<String, Object> eventValues) {
        logEventNormal(eventName, eventValues, false);
    }

    public static void logEventNormal(String eventName, Map<String, Object> eventValues, boolean onlyAF) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + onlyAF);
        lordeZo_2.K5FAsO9_ralsatra(eventName, eventValues, onlyAF);
    }

    // 普通事件，格式不固定
    public static void logEventJson(String eventName, JSONObject jsonObject, boolean onlyAF) {
        lordeZo_2.K5FAsO9_ralsatra(eventName, jsonObject, onlyAF);
    }

    public static void setLogDebug(boolean isDebug) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + isDebug);
    }

    public static void reportError(String error) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        qHSYvNR_ralsatra_2.reportError(error);
    }


    //----------------以下是敏捷维护接口


    public static void onEvent(final String eventName) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                GarmeTra.K5FAsO9_ralsatra_2.renriTia(URyhRWi_ralsatra_2.getContext(), eventName);
            }
        });
    }

    public static void onEvent(final String eventName, final String label) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                GarmeTra.K5FAsO9_ralsatra_2.K5FAsO9_ralsatra(URyhRWi_ralsatra_2.getContext(), eventName, label);
            }
        });
    }

    public static void onEventMap(final String eventName, final String jsonStr) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        Map<String, String> map = obriRel.VelreVel_2.parseJsonStrToMap(jsonStr);
        if (map != null) {
            URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.K5FAsO9_ralsatra_2.K5FAsO9_ralsatra(URyhRWi_ralsatra_2.getContext(), eventName, map);
                }
            });
        }
    }

    public static void onEventMap(final String eventName, final Map<String, String> map) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        if (map != null) {
            URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.K5FAsO9_ralsatra_2.K5FAsO9_ralsatra(URyhRWi_ralsatra_2.getContext(), eventName, map);
                }
            });
        }
    }

    public static void onEventValue(final String eventName, final String jsonStr, final int value) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        Map<String, String> map = obriRel.VelreVel_2.parseJsonStrToMap(jsonStr);
        if (map == null) {
            map = new HashMap<>();
        }
        onEventValue(eventName, map, value);
    }

    public static void onEventValue(final String eventName, final Map<String, String> map, final int value) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        if (map != null) {
            URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.K5FAsO9_ralsatra_2.K5FAsO9_ralsatra(URyhRWi_ralsatra_2.getContext(), eventName, map, value);
                }
            });
        }
    }

    public static void gameLog(String log) {
        android.util.Log.v(TAG, log);
    }

    public static boolean isBillingInitSuccess() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean result = SyleRen.VelreVel_2.KSl9fDs_ralsatra().isBillingInitSuccess();
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + result);
        return result;
    }
    public static void isBillingInitSuccessCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean result = SyleRen.VelreVel_2.KSl9fDs_ralsatra().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }
    public static void launchBillingFlow(String productId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + productId);
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().launchBillingFlow(productId);
    }
    public static void consumeBillingIapPurchase(String purchaseToken) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().consumeBillingIapPurchase(purchaseToken);
    }
    public static boolean isNetworkAvailable() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean result = obriRel.renriTia_2.VelreVel(URyhRWi_ralsatra_2.getContext());
        return result;
    }
    public static void isNetworkAvailableCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        boolean result = obriRel.renriTia_2.VelreVel(URyhRWi_ralsatra_2.getContext());
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }

    public static String countryLanguageCode() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

        Locale locale = URyhRWi_ralsatra_2.getContext().getResources().getConfiguration().locale;
        String language = locale.toString();
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + language);
        if (!TextUtils.isEmpty(language)){
            language = language.replace(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            String[] temp = language.split(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            // keep only the first two parts of the locale
            if(temp.length > 2){
                language = temp[0] + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + temp[1];
            }
        }
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + language);
        return language;
    }

    public static void countryLanguageCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        String result = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }

    public static String countryCode() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

        String imsi = Locale.getDefault().getCountry();
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + imsi);

        return imsi;
    }
    public static void countryCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        String result = countryCode();
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }

    public static String ipCountryCode() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        String result = SyleRen.VelreVel_2.KSl9fDs_ralsatra().l13VEDk_ralsatra();
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + result);
        return result;
    }
    public static void ipCountryCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        String result = SyleRen.VelreVel_2.KSl9fDs_ralsatra().l13VEDk_ralsatra();
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }

    public static double serverTimeMillis() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().NEmSLTt_ralsatra();
    }

    public static long serverTimeMillisLong() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().NEmSLTt_ralsatra();
    }

    public static void serverTimeMillisCallback(Object jsCallBack) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        long result = SyleRen.VelreVel_2.KSl9fDs_ralsatra().NEmSLTt_ralsatra();
        ExportJavaFunction.CallBackToJS(jsCallBack, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), result);
    }

    public static void showMediationDebugger() {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        try{
            OGCXIDz_ralsatra_2.VelreVel(lannoVan_2.yTVdSpz_ralsatra().getActivity());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void vibrateOneShot(final int intervalSec, final int times) {
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                GarsaNo_2.K5FAsO9_ralsatra(URyhRWi_ralsatra_2.getContext(), intervalSec, times);
            }
        });
    }

    public static void vibrateWaveform(final String pattern, final int times) {
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                GarsaNo_2.renriTia(URyhRWi_ralsatra_2.getContext(), pattern, times);
            }
        });
    }

    public static void vibrateCancel() {
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                GarsaNo_2.fzONAqv_ralsatra(URyhRWi_ralsatra_2.getContext());
            }
        });
    }

    public static void pMaxGetConfig(String placementIds) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        List<Integer> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(placementIds);
            JSONArray jsonArray = jsonObject.getJSONArray(K5FAsO9_ralsatra_2.renriTia(new byte[]{81, 86, 92, 0, 58, 11, 86, 74}, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add((Integer)jsonArray.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().renriTia(list);
    }

    public static void pMaxCommonCreate(int adPlatform, final String jsonStr) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + adPlatform);
        try{
            Map<String, String> map = obriRel.VelreVel_2.parseJsonStrToMap(jsonStr);
            if(map != null && !map.isEmpty()){
                SyleRen.VelreVel_2.KSl9fDs_ralsatra().K5FAsO9_ralsatra(adPlatform, map);
            }else{
                android.util.Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void pMaxCreate(int adPlatform, String adUnitId, String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + adPlatform);
        try{
            SyleRen.VelreVel_2.KSl9fDs_ralsatra().pMaxCreate(adPlatform, adUnitId, placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stuffCreate(int adPlatform, String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + adPlatform);
        try{
            SyleRen.VelreVel_2.KSl9fDs_ralsatra().K5FAsO9_ralsatra(adPlatform, placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  static void queryPurchases(){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().LwAfCet_ralsatra();
    }

    public static void orderHistory(String orderState){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().J33qLc5_ralsatra(orderState);
    }

    public static void updateOrderState(String orderState){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().JXqrWPZ_ralsatra(orderState);
    }

    public static void openAppInPlay(final String packageName){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String realPackageName = packageName;
                if(TextUtils.isEmpty(realPackageName)){
                    realPackageName = rallaZo.renriTia_2.getPackageName(URyhRWi_ralsatra_2.getContext());
                }
                obriRel.VelreVel_2.renriTia(lannoVan_2.yTVdSpz_ralsatra().getActivity(), realPackageName, SyleRen.VelreVel_2.KSl9fDs_ralsatra().DEANg5o_ralsatra());
            }
        });
    }

    public static void openWebPage(final String url){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + url);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obriRel.VelreVel_2.K5FAsO9_ralsatra(lannoVan_2.yTVdSpz_ralsatra().getActivity(), url);
            }
        });
    }

    public static boolean checkAppInstalled(final String packageName){
        return obriRel.VelreVel_2.checkAppInstalled(URyhRWi_ralsatra_2.getContext(), packageName);
    }

    public static boolean getEnableFunc(final String funcName){
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().getEnableFunc(funcName);
    }

    public static boolean getBooleanValue(final String valueKey, final boolean defValue) {
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().getBooleanValue(valueKey, defValue);
    }

    public static float getNumberValue(final String valueKey, final float defValue) {
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().getNumberValue(valueKey, defValue);
    }

    public static String getStringValue(final String valueKey, final String defValue){
        return SyleRen.VelreVel_2.KSl9fDs_ralsatra().getStringValue(valueKey, defValue);
    }

    public static void fenreRiaShowIconAd(final String placementId, final int width, final int height, final int left, final int top, final boolean rightBottomCornerAlign) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().fenreRiaShowIconAd(placementId, width, height, left, top, rightBottomCornerAlign);
            }
        });
    }

    public static void fenreRiaHideIconAd(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().fenreRiaHideIconAd(placementId);
            }
        });
    }

    public static void okSpinLoadIconAd(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().okSpinLoadIconAd(placementId);
            }
        });
    }

    public static boolean okSpinIsIconReady(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        boolean iconReady = VelreVel.VelreVel_2.miveVan().okSpinIsIconReady(placementId);
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + iconReady);
        return iconReady;
    }

    public static void okSpinShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().okSpinShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void okSpinHideIconAd(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().okSpinHideIconAd(placementId);
            }
        });
    } 

    public static boolean okSpinIsInteractiveReady(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        return VelreVel.VelreVel_2.miveVan().okSpinIsInteractiveReady(placementId);
    }

    public static void okSpinOpenInteractive(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().okSpinOpenInteractive(placementId);
            }
        });
    }

    public static void flatAdsShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().flatAdsShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void flatAdsHideIconAd(final String placementId) {
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().flatAdsHideIconAd(placementId);
            }
        });
    }

    public static void sendCallback(String className,String methodName,Object jsCallBack) {
        OGCXIDz_ralsatra_2.K5FAsO9_ralsatra(className, methodName, jsCallBack);
    }

    public static void newbyearShowIconAd( String placementId,  int width,  int height,  int left,  int top){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().K5FAsO9_ralsatra(lannoVan_2.yTVdSpz_ralsatra().getActivity(),placementId, width, height, left, top);
            }
        });
    }

    public static void newbyearHideIconAd( String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().newbyearHideIconAd(placementId);
            }
        });
    }

    public static void newbyearOpenInteractive( String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().newbyearOpenInteractive(placementId);
            }
        });
    }

    public static void newbyearHideInteractive( String placementId){
        android.util.Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + placementId);
        URyhRWi_ralsatra_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VelreVel.VelreVel_2.miveVan().newbyearHideInteractive(placementId);
            }
        });
    }
}
