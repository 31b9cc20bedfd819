/*
 * Keeps one process-wide bridge that connects a host Activity to the SDK and passes Activity
 * lifecycle events on to the analytics manager and, when FeatureFlags allows it, to NetOptCtrl.
 * init is meant to run first. It sets the activity on SdkContext, stores the host callback, sets
 * up the overlay manager on the given view and registers the ad event forwarder. Resume and pause
 * switch SdkContext.enabled on and off, and the first resume also attaches the popup layer.
 */
package LannoRa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.FeatureFlags;

import core.CallbackRegistry;
import core.HostCallback;

public class SdkBridge {
    public Activity activity = null;
    public boolean initialized = false;

    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null and
     * every caller shares the same fields.
     */
    private static SdkBridge instance = new SdkBridge();
    public int code = 0;
    public String name = "";
    /**
     * This is set on the first resume and never cleared, so activities resumed after the first one
     * do not get their own popup attachment.
     */
    private boolean setupDone = false;
    public boolean scriptReady = false;

    private SdkBridge(){}

    public static SdkBridge getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setInfo(int code, String name, String data) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public void init(Activity act, HostCallback callback, ViewGroup view) {
        SdkContext.setActivity(act);
        CallbackRegistry.getInstance().setCallback(callback);

        this.activity = act;
        this.initialized = true;

        overlay.OverlayManager.getInstance().init(act, view);
        AdEventForwarder.register();
    }

    /**
     * Created events go only to the analytics manager. NetOptCtrl is not told about them.
     */
    public void onActivityCreated(Activity act, Bundle bundle) {
        SyleRen.AnalyticsManager.getInstance().onActivityCreated(act, bundle);
    }

    public void onActivityStarted(Activity act) {
        // The flag is read again on each event, so NetOptCtrl may see only some events of an
        // activity if the flag changes between calls.
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(act);
        }
    }

    public void onActivityResumed(Activity act) {
        // This flag follows the most recent resume or pause call. It is set true here and false in
        // onActivityPaused.
        SdkContext.enabled = true;

        Log.v(codec.StringCodec.decode(new byte[]{}, ""), codec.StringCodec.decode(new byte[]{}, "") + act.getClass().getSimpleName());

        // Attach the popup layer to the content view only once
        if(!setupDone) {
            try {
                popup.PopupManager.getInstance().attach(act, act.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // It is set even when attach threw, so a failed attach is not retried on a later
            // resume.
            setupDone = true;
        }

        SyleRen.AnalyticsManager.getInstance().onActivityResumed(act);
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(act);
        }
    }

    public void onActivityPaused(Activity act) {
        SdkContext.enabled = false;
        SyleRen.AnalyticsManager.getInstance().onActivityPaused(act);
    }

    public void onActivityStopped(Activity act) {

    }

    public void onActivityDestroyed(Activity act) {
        SyleRen.AnalyticsManager.getInstance().onActivityDestroyed(act);
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityDestroyed(act);
        }
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResult(act, requestCode, resultCode, data);
        }
    }
}
