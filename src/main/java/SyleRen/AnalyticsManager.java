/*
 * Provides a single shared entry point that forwards activity lifecycle callbacks, configuration
 * lookups, network-optimisation settings, billing calls and redemption-shop requests to one of two
 * sets of managers. Each dispatching method calls isNewSdk() when it runs and takes the new or old
 * branch from its result, so the choice is made per call and never cached here. Launch-stage
 * reporting builds a JSON payload in sendEvent and hands it to AdLogger, adding a flag taken from
 * SdkContext.isNewDay(). Instance state is a creation timestamp and a counter bumped by
 * reportLaunchStage4.
 */
package SyleRen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.MaxBootstrap;
import com.appsflyer.SdkContext;
import com.appsflyer.AnalyticsWrapper;

import rallaZo.AdLogger;

import miveVan.BillingFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 分析与计费门面
 * 按 isNewSdk() 的结果在两套实现之间分派调用
 */
public class AnalyticsManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns the same
     * object on every call.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    
    /**
     * Wall-clock milliseconds, captured once in the private constructor.
     */
    private long startTimeMillis;
    /**
     * Incremented only by reportLaunchStage4; nothing in this class resets it.
     */
    private int eventCount;
    
    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }
    
    private AnalyticsManager() {
        startTimeMillis = System.currentTimeMillis();
        eventCount = 0;
    }
    
    /**
     * Returns SdkContext.isNewDay(); this result becomes the boolean flag in each launch payload.
     */
    private boolean isTrackingEnabled() {
        return SdkContext.isNewDay();
    }
    
    /**
     * 上报事件
     */
    private void sendEvent(String eventName, long delta, boolean hasFlag) {
        // Builds a JSON payload and logs it. Any exception, including a JSONException from put, is
        // printed and swallowed, so reporting failures never reach the caller.
        try {
            JSONObject params = new JSONObject();
            params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), eventName);
            // The duration is attached only when strictly between 0 and 120000 ms. reportLaunch
            // passes -1, so its events never carry it. A stage measured at 130000 ms is also sent
            // without the duration.
            if (delta > 0 && delta < 120000) {
                params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta);
            }
            // The flag key is added only when true, so a false flag shows up as a missing key
            // rather than a false value.
            if (hasFlag) {
                params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), true);
            }
            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 初始化SDK
     */
    public void init(Application app) {
        // Only the referrer manager is initialised here; AdLogger setup happens separately in
        // initSdk.
        priteVio.ReferrerManager.getInstance().init(app);
    }
    
    /**
     * Read on every call, so each dispatching method follows the current flag value.
     */
    public boolean isNewSdk() {
        return com.appsflyer.FeatureFlags.isNewSdk();
    }
    
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The new branch calls setup on its billing manager, while the old branch calls attach.
        if (isNewSdk()) {
            EvdeRel.NewBillingManager.getInstance().setup(activity);
        } else {
            rnOGWMQ_ralsatra.OldBillingManager.getInstance().attach(activity);
        }
    }
    
    public void onActivityResumed(Activity activity) {
        if (isNewSdk()) {
            // The new branch publishes its resume tag on MessageBus and also calls
            // BillingFacade.onResume, which the old branch does not. Both then resume the
            // analytics, Adjust and MAX wrappers before their own billing manager.
            fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.rnZSQ5D_ralsatra, null);
            AnalyticsWrapper.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            BillingFacade.onResume(activity);
            MaxBootstrap.onResume(activity);
            EvdeRel.NewBillingManager.getInstance().onResume(activity);
        } else {
            RHzQ1Uz_ralsatra.EventBus.getDefault().publish(RHzQ1Uz_ralsatra.EventType.mmry3oN_ralsatra, null);
            AnalyticsWrapper.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            MaxBootstrap.onResume(activity);
            rnOGWMQ_ralsatra.OldBillingManager.getInstance().onResume(activity);
        }
    }
    
    public void onActivityPaused(Activity activity) {
        if (isNewSdk()) {
            // Pause mirrors resume but has no BillingFacade step. The bus message goes out before
            // the wrappers and the billing manager are paused.
            fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.cIhPTcO_ralsatra, null);
            AnalyticsWrapper.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MaxBootstrap.onPause(activity);
            EvdeRel.NewBillingManager.getInstance().onPause(activity);
        } else {
            RHzQ1Uz_ralsatra.EventBus.getDefault().publish(RHzQ1Uz_ralsatra.EventType.vNlx9ir_ralsatra, null);
            AnalyticsWrapper.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MaxBootstrap.onPause(activity);
            rnOGWMQ_ralsatra.OldBillingManager.getInstance().onPause(activity);
        }
    }
    
    /**
     * Empty hooks; calling them has no effect.
     */
    public void onAppForeground() {
    }
    
    public void onAppBackground() {
    }
    
    public void onActivityDestroyed(Activity activity) {
        // Both branches call BillingFacade.onDestroy, so destruction behaves the same whatever the
        // flag returns.
        if (isNewSdk()) {
            BillingFacade.onDestroy(activity);
        } else {
            BillingFacade.onDestroy(activity);
        }
    }
    
    public void initSdk(Application app) {
        if (isNewSdk()) {
            // The old branch passes an extra string argument to AdLogger.init, while the new
            // branch uses the single-argument form.
            AdLogger.init(app);
        } else {
            AdLogger.init(app, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        }
    }
    
    public void onNetworkChanged() {
        if (isNewSdk()) {
            // The payload is DeviceUtils.isNetworkAvailable for the SDK context, evaluated at
            // publish time.
            fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.RFpZEkh_ralsatra,
                    obriRel.DeviceUtils.isNetworkAvailable(SdkContext.getContext()));
        } else {
            RHzQ1Uz_ralsatra.EventBus.getDefault().publish(RHzQ1Uz_ralsatra.EventType.oHF4puV_ralsatra,
                    obriRel.DeviceUtils.isNetworkAvailable(SdkContext.getContext()));
        }
    }
    
    public void initNetOptFallback() {
        if (isNewSdk()) {
            solraZo.NewSdkNetOptManager.getInstance().initFallback();
        } else {
            dormeTo.NetOptManager.getInstance().initFallback();
        }
    }
    
    public boolean isNetOptEnabled() {
        return isNewSdk() ? solraZo.NewSdkNetOptManager.getInstance().isNetOptEnabled() : dormeTo.NetOptManager.getInstance().isNetOptEnabled();
    }
    
    public String getNetOptExtra() {
        return isNewSdk() ? solraZo.NewSdkNetOptManager.getInstance().getExtra() : dormeTo.NetOptManager.getInstance().getExtra();
    }
    
    public float getInterstitialProbability() {
        return isNewSdk() ? solraZo.NewSdkNetOptManager.getInstance().getWeight() : dormeTo.NetOptManager.getInstance().getWeight();
    }
    
    public float getInterstitialInterval() {
        // The new path reads ConfigManager.getScale and the old path reads
        // RemoteConfig.getFloatConfig. These are different sources from those that
        // getInterstitialProbability uses.
        return isNewSdk() ? solraZo.ConfigManager.getInstance().getScale() : dormeTo.RemoteConfig.getInstance().getFloatConfig();
    }
    
    public String getIpCountryCode() {
        // The value is the token from the selected side's user session.
        return isNewSdk() ? solraZo.NewSdkUserSession.getInstance().getToken() : dormeTo.UserSession.getInstance().getToken();
    }
    
    public long getServerTime() {
        // Both branches read the same clock instance, so the flag has no effect here.
        return isNewSdk() ? manager.RalsatraClock.getInstance().currentTime() : manager.RalsatraClock.getInstance().currentTime();
    }
    
    public void requestItems(List<Integer> ids) {
        // Every shop method from here to handleRecord routes to the same RedeemShop instance in
        // both branches.
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestItems(ids);
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestItems(ids);
        }
    }
    
    public void pMaxCreate(int id, String key, String value) {
        if (isNewSdk()) {
            Map<String, String> params = new HashMap<>();
            // The key is always stored. The value is added only when TextUtils.isEmpty reports it
            // non-empty, so a null or empty value yields a one-entry map passed to requestOrder.
            params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), key);
            if (!TextUtils.isEmpty(value)) params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
            requestOrder(id, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), key);
            if (!TextUtils.isEmpty(value)) params.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
            requestOrder(id, params);
        }
    }
    
    /**
     * This overload takes a parameter map and is used by pMaxCreate; the String overload below
     * forwards a single value instead.
     */
    public void requestOrder(int itemId, Map<String, String> params) {
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestOrder(itemId, params);
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestOrder(itemId, params);
        }
    }
    
    public void requestOrder(int itemId, String value) {
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestOrder(itemId, value);
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestOrder(itemId, value);
        }
    }
    
    public void requestRecords() {
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestRecords();
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().requestRecords();
        }
    }
    
    public void refreshRecords(String orderState) {
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().refreshRecords(orderState);
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().refreshRecords(orderState);
        }
    }
    
    public void handleRecord(String recordJson) {
        if (isNewSdk()) {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().handleRecord(recordJson);
        } else {
            rnOGWMQ_ralsatra.RedeemShop.getInstance().handleRecord(recordJson);
        }
    }
    
    public void reportLaunch() {
        // The flag is read once so both launch events carry the same value; -1 keeps the duration
        // out of both payloads.
        boolean enabled = isTrackingEnabled();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1, enabled);
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), -1, enabled);
    }
    
    public void reportLaunchStage1() {
        // SdkContext.getElapsedTime supplies the duration, and sendEvent drops it unless it lies
        // in (0, 120000).
        long delta = SdkContext.getElapsedTime();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta, isTrackingEnabled());
    }
    
    public void reportLaunchStage2() {
        long delta = SdkContext.getElapsedTime();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta, isTrackingEnabled());
    }
    
    public void reportLaunchStage3() {
        long delta = SdkContext.getElapsedTime();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta, isTrackingEnabled());
    }
    
    public void reportLaunchStage4() {
        // The counter is bumped before reporting, so it counts calls even when logging fails
        // inside sendEvent.
        eventCount++;
        long delta = SdkContext.getElapsedTime();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta, isTrackingEnabled());
    }
    
    public void reportLaunchStage5() {
        long delta = SdkContext.getElapsedTime();
        sendEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), delta, isTrackingEnabled());
    }
    
    public void showStorePrompt(String message, boolean exitOnDismiss, String marketPackage, String url) {
        // Delegates without checking isNewSdk, so the same dialog manager serves both paths.
        AppDialogManager.getInstance().showDialog(message, exitOnDismiss, marketPackage, url);
    }
    
    public void refreshLinks() {
        if (isNewSdk()) {
            // The new path refreshes ConnectionStatus and the old path refreshes LinkRefresher.
            tDL9GiT_ralsatra.ConnectionStatus.getInstance().refresh();
        } else {
            UZ1tQHD_ralsatra.LinkRefresher.getInstance().refresh();
        }
    }
    
    public boolean getEnableFunc(String key) {
        return isNewSdk() ? solraZo.ConfigManager.getInstance().getEnableFunc(key) : dormeTo.RemoteConfig.getInstance().getEnableFunc(key);
    }
    
    public boolean getBooleanValue(String key, boolean def) {
        // The default is handed to the selected config source unchanged.
        return isNewSdk() ? solraZo.ConfigManager.getInstance().getBooleanValue(key, def) : dormeTo.RemoteConfig.getInstance().getBooleanValue(key, def);
    }
    
    public float getNumberValue(String key, float def) {
        return isNewSdk() ? solraZo.ConfigManager.getInstance().getNumberValue(key, def) : dormeTo.RemoteConfig.getInstance().getNumberValue(key, def);
    }
    
    public String getStringValue(String key, String def) {
        return isNewSdk() ? solraZo.ConfigManager.getInstance().getStringValue(key, def) : dormeTo.RemoteConfig.getInstance().getStringValue(key, def);
    }
    
    public boolean isBillingInitSuccess() {
        return isNewSdk() ? EvdeRel.NewBillingManager.getInstance().isBillingInitSuccess() : rnOGWMQ_ralsatra.OldBillingManager.getInstance().isBillingInitSuccess();
    }
    
    public void launchBillingFlow(String sku) {
        if (isNewSdk()) {
            // The new path launches purchases through BillingFacade, while its init-status and
            // consume calls go to NewBillingManager.
            BillingFacade.launchBillingFlow(sku);
        } else {
            rnOGWMQ_ralsatra.OldBillingManager.getInstance().launchBillingFlow(sku);
        }
    }
    
    public void consumeBillingIapPurchase(String orderId) {
        if (isNewSdk()) {
            EvdeRel.NewBillingManager.getInstance().consumeBillingIapPurchase(orderId);
        } else {
            rnOGWMQ_ralsatra.OldBillingManager.getInstance().consumeBillingIapPurchase(orderId);
        }
    }
    
    public String getConfigString() {
        // Returns the data JSON string held by the selected user session.
        return isNewSdk() ? solraZo.NewSdkUserSession.getInstance().getDataJson() : dormeTo.UserSession.getInstance().getDataJson();
    }
}
