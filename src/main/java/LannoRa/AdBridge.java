/*
 * Static entry points that the game's JavaScript calls into Java: they check and show rewarded,
 * interstitial, banner and icon ads through the AdFacade singleton, and forward analytics events
 * to AdLogger and EventTracker. They also expose billing, remote config, locale, network, server
 * time and vibration, backed by AnalyticsManager and utility classes. Work that touches ads, the
 * UI, vibration or event tracking is mostly posted to SdkContext's shared handler, so it runs
 * later and in the order it was posted, while availability and config queries answer at once on
 * the caller's thread. Many queries come in pairs: one returns the value, and its Callback twin
 * hands it to a script callback through ExportJavaFunction.CallBackToJS. init must run first: it
 * marks the script ready on SdkBridge and, 10 ms later, starts the modules that depend on that
 * flag.
 */
package LannoRa;

import android.text.TextUtils;

import com.appsflyer.MaxBootstrap;
import com.appsflyer.SdkContext;
import com.appsflyer.AnalyticsWrapper;

import rallaZo.AdLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import K5FAsO9_ralsatra.HiddenStrings;
import obriRel.VibrationUtils;
import obriRel.GameStart;

public class AdBridge {
    /**
     * Decoded once when the class loads; every log call in this class uses it as its tag.
     */
    private static String TAG = HiddenStrings.decode(new byte[]{}, "");
    public static void init(String backupSettingPath) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The flag is set synchronously, before the delayed task is queued, so the three modules
        // started below already see the script as ready.
        SdkBridge.getInstance().scriptReady = true;
        // start the dependent modules shortly after the flag is set
        SdkContext.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GameStart.getInstance().onScriptReady();
                TrackingProxy.getInstance().flush();
                SyleRen.AnalyticsManager.getInstance().initNetOptFallback();
            }
        }, 10);
    }

    /**
     * Stores the weight-setting info before the common init, so it is in place when the delayed
     * startup runs; the fallback default is passed as an empty string.
     */
    public static void init(String backupSettingPath, int weightSettingType, String weightSettingPath) {
        SdkBridge.getInstance().setInfo(weightSettingType, weightSettingPath, "");
        init(backupSettingPath);
    }

    /**
     * Same as the three-argument overload, but the caller supplies the default to use when loading
     * the weight setting fails.
     */
    public static void init(String backupSettingPath, int weightSettingType, String weightSettingPath, String weightSettingDefaultIfFailed) {
        SdkBridge.getInstance().setInfo(weightSettingType, weightSettingPath, weightSettingDefaultIfFailed);
        init(backupSettingPath);
    }

    public static void onLoginSuccess(final String userId, final String userType) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Forwards the login identity unchanged to AdLogger; nothing is posted to the handler, so
        // it runs on the caller's thread.
        AdLogger.onLoginSuccess(userId, userType);
    }

    public static boolean hasRewardedVideoAd(String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            // Answers synchronously on the caller's thread, unlike the show methods, which post
            // their work.
            return VelreVel.AdFacade.getInstance().hasRewardedVideo(placementId);
    }

    public static void preLoadRewardedAd( String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The readiness answer is thrown away; the method relies only on what calling
                // hasRewardedVideo does on the handler thread.
                VelreVel.AdFacade.getInstance().hasRewardedVideo(placementId);

            }
        });
    }

    public static void hasRewardedVideoCallback(Object jsCallBack, String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        boolean hasRewardedVideo = VelreVel.AdFacade.getInstance().hasRewardedVideo(placementId);
        // The script receives the boolean through its callback instead of as a return value; the
        // check itself runs before the callback, on the caller's thread.
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), hasRewardedVideo);
    }

    public static void showRewardedVideoAd(String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Shows without checking readiness first; showRewardedAdImmediate and
                // showRewardedVideoCallback check first and use the fallback-capable call.
                VelreVel.AdFacade.getInstance().showRewardedVideo(placementId);
            }
        });
    }

    public static void rewardedAdBtnExposure(String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Reports that the rewarded button was shown to the player; no ad is loaded or shown here.
        VelreVel.AdFacade.getInstance().reportRewardedButtonExposure(placementId);
    }

    public static boolean showRewardedAdImmediate(final String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The show request is reported before readiness is known, so it is counted even when no ad
        // is ready and false is returned.
        VelreVel.AdFacade.getInstance().reportRewardedShowRequest(placementId);
        boolean isRewardedVideoReady = VelreVel.AdFacade.getInstance().hasRewardedVideo(placementId);
        if(isRewardedVideoReady){
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    VelreVel.AdFacade.getInstance().showRewardedVideoOrFallback(placementId);
                }
            });
            // True only means the show was queued on the handler; the ad is displayed later, when
            // the posted task runs.
            return true;
        }
        return false;
    }

    public static void showRewardedVideoCallback(Object jsCallBack, final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        VelreVel.AdFacade.getInstance().reportRewardedShowRequest(placementId);
        boolean isRewardedVideoReady = VelreVel.AdFacade.getInstance().hasRewardedVideo(placementId);
        // The callback fires before the show is posted, so the script learns the result before the
        // ad task is even queued.
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), isRewardedVideoReady);
        if(isRewardedVideoReady){
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    VelreVel.AdFacade.getInstance().showRewardedVideoOrFallback(placementId);
                }
            });
        }

    }

    public static boolean hasInterstitialAd(String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            // Synchronous interstitial readiness check; unlike showInterstitialAd, it applies
            // neither the probability nor the interval gate.
            return VelreVel.AdFacade.getInstance().hasInterstitialAd(placementId);
    }

    public static void hasInterstitialAdCallback(Object jsCallBack, String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        boolean hasInterstitialAd = VelreVel.AdFacade.getInstance().hasInterstitialAd(placementId);
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), hasInterstitialAd);
    }

    public static void showInterstitialAd(String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));

        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                    // Both timestamps are in milliseconds; lastTime comes from the shared
                    // AdShowTime singleton, which this method only reads.
                    long currTime = new Date().getTime();
                    long lastTime = lannoVan.AdShowTime.getInstance().getLastAdShowTime();
                    long betweenTimes = currTime - lastTime;
                    // skip when the configured probability misses
                    if(!obriRel.AppUtils.isHitProbability(SyleRen.AnalyticsManager.getInstance().getInterstitialProbability())) {
                        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
                        return;
                    }
                    // skip when the configured interval (seconds) has not passed yet
                    if(betweenTimes < SyleRen.AnalyticsManager.getInstance().getInterstitialInterval() * 1000.0F){
                        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
                    }else{
                        // Reached only when both gates pass; AdShowTime is not updated in this
                        // method.
                        VelreVel.AdFacade.getInstance().showInterstitialAd(placementId);
                    }

                }
        });
    }

    public static void showBannerAd(final int position) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The position code is passed through unchanged; its meaning is decided by
                // AdFacade.showBannerAd.
                VelreVel.AdFacade.getInstance().showBannerAd(position);
            }
        });
    }

    public static void dismissBannerAd() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides rather than destroys, through AdFacade.hideBannerAd, posted like
                // showBannerAd so that a show and a hide run in call order.
                VelreVel.AdFacade.getInstance().hideBannerAd();
            }
        });
    }

    // 自定义事件
    public static void logEvent(String eventName) {
        // Defaults onlyAF to false.
        logEvent(eventName, false);
    }

    public static void logEvent(String eventName, boolean onlyAF) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + eventName + HiddenStrings.decode(new byte[]{}, "") + onlyAF);
        // Event names equal to this decoded constant are dropped after logging, and AdLogger is
        // never called for them.
        if(HiddenStrings.decode(new byte[]{}, "").equals(eventName)){
            return;
        }
        // A plain event is sent to AdLogger with a fixed value of 1.
        AdLogger.logEvent(eventName, 1, onlyAF);
    }

    // 状态事件
    public static void logEventStatus(String eventName, String status) {
        // Defaults onlyAF to false.
        logEventStatus(eventName, status, false);
    }

    public static void logEventStatus(String eventName, String status, boolean onlyAF) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + eventName + HiddenStrings.decode(new byte[]{}, "") + status + HiddenStrings.decode(new byte[]{}, "") + onlyAF);
        // Uses the same name filter as logEvent, so the same event name is dropped here as well.
        if(HiddenStrings.decode(new byte[]{}, "").equals(eventName)){
            return;
        }
        AdLogger.logEvent(eventName, status, onlyAF);
    }

    // 普通事件，格式不固定
    public static void logEventNormal(String eventName, String eventValues) {
        // Defaults onlyAF to false.
        logEventNormal(eventName, eventValues, false);
    }

    public static void logEventNormal(String eventName, final String eventValues, boolean onlyAF) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + eventName + HiddenStrings.decode(new byte[]{}, "") + onlyAF);
        // TextUtils.isEmpty is true for both null and "", so either one logs an error and sends
        // nothing.
        if (TextUtils.isEmpty(eventValues)){
            android.util.Log.e(TAG, HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        try{
            // Any exception from AdLogger, for example while handling the JSON string, is caught
            // and printed, so it never reaches the script.
            AdLogger.logEventJson(eventName, eventValues, onlyAF);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    // 普通事件，格式不固定，接收map
    public static void logEventNormal(String eventName, Map<String, Object> eventValues) {
        // Defaults onlyAF to false.
        logEventNormal(eventName, eventValues, false);
    }

    public static void logEventNormal(String eventName, Map<String, Object> eventValues, boolean onlyAF) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + eventName + HiddenStrings.decode(new byte[]{}, "") + onlyAF);
        // Unlike the string overload, there is no empty check and no catch; the map goes straight
        // to AdLogger.
        AdLogger.logEvent(eventName, eventValues, onlyAF);
    }

    // 普通事件，格式不固定
    public static void logEventJson(String eventName, JSONObject jsonObject, boolean onlyAF) {
        // Passes the JSONObject straight to AdLogger, with no log line, no check and no catch.
        AdLogger.logEvent(eventName, jsonObject, onlyAF);
    }

    public static void setLogDebug(boolean isDebug) {
        // Only logs the requested flag; no debug setting is changed here.
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + isDebug);
    }

    public static void reportError(String error) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Forwards the error text to AnalyticsWrapper on the caller's thread.
        AnalyticsWrapper.reportError(error);
    }


    //----------------以下是敏捷维护接口


    public static void onEvent(final String eventName) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The application context is fetched when the posted task runs, not when onEvent
                // is called.
                GarmeTra.EventTracker.logEvent(SdkContext.getContext(), eventName);
            }
        });
    }

    public static void onEvent(final String eventName, final String label) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Same as the one-argument form, with a label passed through to EventTracker.
                GarmeTra.EventTracker.logEvent(SdkContext.getContext(), eventName, label);
            }
        });
    }

    public static void onEventMap(final String eventName, final String jsonStr) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The JSON is parsed on the caller's thread; if parsing yields null, nothing is posted and
        // the event is dropped without a trace.
        Map<String, String> map = obriRel.AppUtils.parseJsonStrToMap(jsonStr);
        if (map != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.EventTracker.logEvent(SdkContext.getContext(), eventName, map);
                }
            });
        }
    }

    public static void onEventMap(final String eventName, final Map<String, String> map) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // A null map drops the event; an empty map is still sent.
        if (map != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.EventTracker.logEvent(SdkContext.getContext(), eventName, map);
                }
            });
        }
    }

    public static void onEventValue(final String eventName, final String jsonStr, final int value) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        Map<String, String> map = obriRel.AppUtils.parseJsonStrToMap(jsonStr);
        // Unlike onEventMap, a failed parse falls back to an empty map, so the event and its value
        // are still sent.
        if (map == null) {
            map = new HashMap<>();
        }
        onEventValue(eventName, map, value);
    }

    public static void onEventValue(final String eventName, final Map<String, String> map, final int value) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Reached with null only when called directly; the string overload never passes null.
        if (map != null) {
            SdkContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    GarmeTra.EventTracker.logEvent(SdkContext.getContext(), eventName, map, value);
                }
            });
        }
    }

    public static void gameLog(String log) {
        // The script's text is logged verbatim at verbose level under the class tag, with no
        // prefix.
        android.util.Log.v(TAG, log);
    }

    public static boolean isBillingInitSuccess() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The result is logged both before and after it is read, so both calls appear in the log.
        boolean result = SyleRen.AnalyticsManager.getInstance().isBillingInitSuccess();
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + result);
        return result;
    }
    public static void isBillingInitSuccessCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        boolean result = SyleRen.AnalyticsManager.getInstance().isBillingInitSuccess();
        // Same check as isBillingInitSuccess, but the result goes to the script callback and is
        // not logged.
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }
    public static void launchBillingFlow(String productId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + productId);
        // Runs on the caller's thread; nothing is posted to the handler before the billing flow
        // starts.
        SyleRen.AnalyticsManager.getInstance().launchBillingFlow(productId);
    }
    public static void consumeBillingIapPurchase(String purchaseToken) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The purchase token is handed on, and it is not written to the log.
        SyleRen.AnalyticsManager.getInstance().consumeBillingIapPurchase(purchaseToken);
    }
    public static boolean isNetworkAvailable() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Uses the application context; the answer is synchronous.
        return obriRel.DeviceUtils.isNetworkAvailable(SdkContext.getContext());
    }
    public static void isNetworkAvailableCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        boolean result = obriRel.DeviceUtils.isNetworkAvailable(SdkContext.getContext());
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }

    public static String countryLanguageCode() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));

        // Reads the locale from the resource configuration rather than Locale.getDefault(), which
        // countryCode uses, so the two can disagree.
        Locale locale = SdkContext.getContext().getResources().getConfiguration().locale;
        String language = locale.toString();
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + language);
        if (!TextUtils.isEmpty(language)){
            // One decoded separator is swapped for another before splitting; both are constants
            // that come from HiddenStrings.
            language = language.replace(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
            String[] temp = language.split(HiddenStrings.decode(new byte[]{}, ""));
            // keep only the first two parts of the locale
            if(temp.length > 2){
                // With three parts a, b and c, the result is a, the separator, then b, and c is
                // dropped; with one or two parts, the replaced string is returned unchanged.
                language = temp[0] + HiddenStrings.decode(new byte[]{}, "") + temp[1];
            }
        }
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + language);
        return language;
    }

    public static void countryLanguageCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Reuses countryLanguageCode, so its log lines appear here as well.
        String result = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }

    public static String countryCode() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));

        // Uses the JVM default locale; getCountry returns an empty string when that locale has no
        // country.
        String country = Locale.getDefault().getCountry();
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + country);

        return country;
    }
    public static void countryCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        String result = countryCode();
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }

    public static String ipCountryCode() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The country comes from AnalyticsManager rather than the device locale, so it can differ
        // from countryCode.
        String result = SyleRen.AnalyticsManager.getInstance().getIpCountryCode();
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + result);
        return result;
    }
    public static void ipCountryCodeCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Same lookup as ipCountryCode, sent to the script callback without the result log.
        String result = SyleRen.AnalyticsManager.getInstance().getIpCountryCode();
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }

    public static double serverTimeMillis() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The server time is widened to double for callers that take a double.
        return SyleRen.AnalyticsManager.getInstance().getServerTime();
    }

    public static long serverTimeMillisLong() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Same value as serverTimeMillis, returned as a long.
        return SyleRen.AnalyticsManager.getInstance().getServerTime();
    }

    public static void serverTimeMillisCallback(Object jsCallBack) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        long result = SyleRen.AnalyticsManager.getInstance().getServerTime();
        // The long is passed to the script callback as is.
        ExportJavaFunction.CallBackToJS(jsCallBack, HiddenStrings.decode(new byte[]{}, ""), result);
    }

    public static void showMediationDebugger() {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try{
            // Any exception, such as a missing activity, is caught and printed, so the script call
            // never fails.
            MaxBootstrap.showMediationDebugger(SdkBridge.getInstance().getActivity());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posted without a log line; the interval and count are passed unchanged to VibrationUtils.
     */
    public static void vibrateOneShot(final int intervalSec, final int times) {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrationUtils.vibrateOneShot(SdkContext.getContext(), intervalSec, times);
            }
        });
    }

    public static void vibrateWaveform(final String pattern, final int times) {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The pattern string goes unparsed to VibrationUtils, which decides its format.
                VibrationUtils.vibrateWaveform(SdkContext.getContext(), pattern, times);
            }
        });
    }

    public static void vibrateCancel() {
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Cancels through the application context, on the same handler as the vibrate
                // calls, so it runs after any vibration already queued.
                VibrationUtils.cancel(SdkContext.getContext());
            }
        });
    }

    public static void pMaxGetConfig(String placementIds) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        List<Integer> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(placementIds);
            // Both a JSON syntax error and a missing key throw; the exception is caught below, and
            // an empty list is still sent.
            JSONArray jsonArray = jsonObject.getJSONArray(HiddenStrings.decode(new byte[]{81, 86, 92, 0, 58, 11, 86, 74}, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an Integer, such as 1.5, throws ClassCastException; for
                // [3, 5, 1.5], the list holds 3 and 5 when the loop stops.
                list.add((Integer)jsonArray.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even after a failure, with whatever was collected, which may be an empty list.
        SyleRen.AnalyticsManager.getInstance().requestItems(list);
    }

    public static void pMaxCommonCreate(int adPlatform, final String jsonStr) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + adPlatform);
        try{
            Map<String, String> map = obriRel.AppUtils.parseJsonStrToMap(jsonStr);
            // A null or empty parse result logs the raw JSON as an error and sends no order
            // request.
            if(map != null && !map.isEmpty()){
                SyleRen.AnalyticsManager.getInstance().requestOrder(adPlatform, map);
            }else{
                android.util.Log.e(TAG, HiddenStrings.decode(new byte[]{}, "") + jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void pMaxCreate(int adPlatform, String adUnitId, String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + adPlatform);
        try{
            // Exceptions from creating the item are caught and printed, not passed on to the
            // script.
            SyleRen.AnalyticsManager.getInstance().pMaxCreate(adPlatform, adUnitId, placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stuffCreate(int adPlatform, String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + adPlatform);
        try{
            // Uses the requestOrder overload that takes a single placement ID rather than a
            // parameter map.
            SyleRen.AnalyticsManager.getInstance().requestOrder(adPlatform, placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  static void queryPurchases(){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // Asks AnalyticsManager for purchase records; nothing is sent back to the script here.
        SyleRen.AnalyticsManager.getInstance().requestRecords();
    }

    public static void orderHistory(String orderState){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The orderState string goes unchanged to refreshRecords.
        SyleRen.AnalyticsManager.getInstance().refreshRecords(orderState);
    }

    public static void updateOrderState(String orderState){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        // The orderState string goes unchanged to handleRecord.
        SyleRen.AnalyticsManager.getInstance().handleRecord(orderState);
    }

    public static void openAppInPlay(final String packageName){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String realPackageName = packageName;
                // A null or empty package name falls back to this app's own package name.
                if(TextUtils.isEmpty(realPackageName)){
                    realPackageName = rallaZo.SystemInfo.getPackageName(SdkContext.getContext());
                }
                // The activity and the extra data are read when the task runs, not when the script
                // makes the call.
                obriRel.AppUtils.startAppIntent(SdkBridge.getInstance().getActivity(), realPackageName, SyleRen.AnalyticsManager.getInstance().getNetOptExtra());
            }
        });
    }

    public static void openWebPage(final String url){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + url);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The URL is logged on the caller's thread but opened later, in the posted task.
                obriRel.AppUtils.openUri(SdkBridge.getInstance().getActivity(), url);
            }
        });
    }

    public static boolean checkAppInstalled(final String packageName){
        // Synchronous and not logged.
        return obriRel.AppUtils.checkAppInstalled(SdkContext.getContext(), packageName);
    }

    public static boolean getEnableFunc(final String funcName){
        // Feature switch, looked up synchronously in AnalyticsManager.
        return SyleRen.AnalyticsManager.getInstance().getEnableFunc(funcName);
    }

    public static boolean getBooleanValue(final String valueKey, final boolean defValue) {
        // Returns the config value for the key, or defValue as AnalyticsManager decides.
        return SyleRen.AnalyticsManager.getInstance().getBooleanValue(valueKey, defValue);
    }

    public static float getNumberValue(final String valueKey, final float defValue) {
        // Numeric config lookup, returned as a float with defValue as the fallback.
        return SyleRen.AnalyticsManager.getInstance().getNumberValue(valueKey, defValue);
    }

    public static String getStringValue(final String valueKey, final String defValue){
        // String config lookup, with defValue as the fallback.
        return SyleRen.AnalyticsManager.getInstance().getStringValue(valueKey, defValue);
    }

    public static void fenreRiaShowIconAd(final String placementId, final int width, final int height, final int left, final int top, final boolean rightBottomCornerAlign) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Size and position values go unchanged to AdFacade; the last flag chooses
                // alignment to the bottom-right corner.
                VelreVel.AdFacade.getInstance().fenreRiaShowIconAd(placementId, width, height, left, top, rightBottomCornerAlign);
            }
        });
    }

    public static void fenreRiaHideIconAd(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides the icon ad shown by fenreRiaShowIconAd for the same placement.
                VelreVel.AdFacade.getInstance().fenreRiaHideIconAd(placementId);
            }
        });
    }

    public static void okSpinLoadIconAd(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Starts loading only; use okSpinIsIconReady to see whether the icon can be shown.
                VelreVel.AdFacade.getInstance().okSpinLoadIconAd(placementId);
            }
        });
    }

    public static boolean okSpinIsIconReady(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        // Checked synchronously and logged both before and after, so it can be polled after a
        // load.
        boolean iconReady = VelreVel.AdFacade.getInstance().okSpinIsIconReady(placementId);
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + iconReady);
        return iconReady;
    }

    public static void okSpinShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Uses the same geometry parameters as fenreRiaShowIconAd, but without the
                // alignment flag.
                VelreVel.AdFacade.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void okSpinHideIconAd(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides the icon ad shown by okSpinShowIconAd for the same placement.
                VelreVel.AdFacade.getInstance().okSpinHideIconAd(placementId);
            }
        });
    } 

    public static boolean okSpinIsInteractiveReady(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        // Synchronous readiness check for the interactive ad, unlike okSpinOpenInteractive, which
        // is posted.
        return VelreVel.AdFacade.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public static void okSpinOpenInteractive(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Opens the interactive ad in the posted task, on the handler's thread.
                VelreVel.AdFacade.getInstance().okSpinOpenInteractive(placementId);
            }
        });
    }

    public static void flatAdsShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Geometry is passed unchanged to AdFacade.
                VelreVel.AdFacade.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void flatAdsHideIconAd(final String placementId) {
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides the icon ad shown by flatAdsShowIconAd for the same placement.
                VelreVel.AdFacade.getInstance().flatAdsHideIconAd(placementId);
            }
        });
    }

    public static void sendCallback(String className,String methodName,Object jsCallBack) {
        // Forwarded directly to MaxBootstrap on the caller's thread, without a log line or a post.
        MaxBootstrap.sendCallback(className, methodName, jsCallBack);
    }

    public static void newbyearShowIconAd( String placementId,  int width,  int height,  int left,  int top){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The activity is fetched when the task runs, since this network's show call needs
                // it along with the geometry.
                VelreVel.AdFacade.getInstance().newbyearShowIconAd(SdkBridge.getInstance().getActivity(),placementId, width, height, left, top);
            }
        });
    }

    public static void newbyearHideIconAd( String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides the icon ad shown by newbyearShowIconAd for the same placement.
                VelreVel.AdFacade.getInstance().newbyearHideIconAd(placementId);
            }
        });
    }

    public static void newbyearOpenInteractive( String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Opens the interactive ad in the posted task; newbyearHideInteractive undoes it.
                VelreVel.AdFacade.getInstance().newbyearOpenInteractive(placementId);
            }
        });
    }

    public static void newbyearHideInteractive( String placementId){
        android.util.Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + placementId);
        SdkContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hides the interactive ad opened by newbyearOpenInteractive for the same
                // placement.
                VelreVel.AdFacade.getInstance().newbyearHideInteractive(placementId);
            }
        });
    }
}
