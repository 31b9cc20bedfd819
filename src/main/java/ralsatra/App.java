/*
 * Initialises the app's SDKs in a fixed order when the process starts. Context holders come first,
 * then the SDK keys, analytics, the message bus, Adjust, the ad SDKs with revenue tracking, the
 * clock and app-open ads. The socket connection, login and tracker client start only when socket
 * hosts are configured. A launch report is sent last. Network changes are moved to the main thread
 * and fanned out to both event buses and to analytics.
 */
package ralsatra;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.MaxBootstrap;
import com.appsflyer.SdkContext;
import com.appsflyer.ad.ctrl.admob.AdmobAppOpenAdManager;

import java.util.HashMap;
import java.util.Map;

import AlnoVel.ContextHolder;
import DraraTor.TrackerClient;
import config.ServerConfig;
import connection.ConnectionManager;
import event.EventBus;
import event.EventCenter;
import event.EventId;
import event.EventType;
import network.LoginManager;
import rallaZo.AdLogger;
import welnoRo.RevenueTracker;

/** The Application class: Android starts the SDK here. */
public class App extends Application {
    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    public static App instance;
    public static String source;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkContext.init(this);
        AlnoVel.AppGlobals.init(this);
        rallaZo.AppContext.init(this);
        ContextHolder.init(this);
        telleVio.SdkConfig sdkKeys = telleVio.SdkConfig.getInstance();
        sdkKeys.init();
        // A collector.url system property routes analytics to AdLogger at that address; otherwise
        // AnalyticsManager starts its own SDK. AnalyticsManager.init runs in both cases.
        String collector = System.getProperty("collector.url");
        if (collector != null) {
            AdLogger.init(this, collector);
        } else {
            SyleRen.AnalyticsManager.getInstance().initSdk(this);
        }
        SyleRen.AnalyticsManager.getInstance().init(this);
        fendaRia.MessageBus.getInstance().init();
        com.appsflyer.AdjustWrapper.init(this, System.getProperty("adjust.token"));
        // the ad SDKs take their keys and unit ids from the SDK keys map (none when the built-in keys do not parse)
        Map<String, String> keys = sdkKeys.getMap();
        MaxBootstrap.init(this, keys != null ? keys : new HashMap<String, String>());
        // MAX ad revenue feeds the revenue milestones
        RevenueTracker.getInstance().init();
        MaxBootstrap.setRevenueListener(json -> RevenueTracker.getInstance().onRevenueJson(json));
        melvizo.AdSdk.init(this, keys, false);
        manager.RalsatraClock.getInstance().init();
        AdmobAppOpenAdManager.getInstance().initialize(this, keys);
        watchNetwork();
        // Uses the same host check as Connection.start(), so without hosts none of the link
        // clients are started.
        if (ServerConfig.getInstance().getSocketHosts().length > 0) {
            ConnectionManager.getInstance().init();
            LoginManager.getInstance().init();
            TrackerClient.getInstance().init();
            TrackerClient.getInstance().start();
        }
        SyleRen.AnalyticsManager.getInstance().reportLaunch();
    }

    /** Tells both links' reconnect managers when the network comes or goes. */
    private void watchNetwork() {
        // Posting through this handler means the listeners always run on the main looper, whatever
        // thread the callback arrives on.
        final Handler main = new Handler(Looper.getMainLooper());
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        main.post(() -> networkChanged(true));
                    }

                    @Override
                    public void onLost(Network network) {
                        main.post(() -> networkChanged(false));
                    }
                });
    }

    private static void networkChanged(boolean available) {
        // onAvailable and onLost fire once per network, so several true or false posts can arrive
        // in a row.
        EventBus.getInstance().post(EventType.NETWORK_CHANGED, available);
        EventCenter.getInstance().post(EventId.NETWORK_CHANGED, available);
        SyleRen.AnalyticsManager.getInstance().onNetworkChanged();
    }
}
