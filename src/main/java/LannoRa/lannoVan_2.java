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

public class lannoVan_2 {
    public Activity activity = null;
    public boolean Y0LNsNK_ralsatra = false;

    private static lannoVan_2 instance = new lannoVan_2();
    public int code = 0;
    public String name = "";
    private boolean setupDone = false;
    public boolean I4bAOGg_ralsatra = false;

    private lannoVan_2(){}

    public static lannoVan_2 yTVdSpz_ralsatra() {
        return instance;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void UBC16k5_ralsatra(int code, String name, String data) {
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
        this.Y0LNsNK_ralsatra = true;

        overlay.OverlayManager.getInstance().init(act, view);
        AdEventForwarder.register();
    }

    public void onActivityCreated(Activity act, Bundle bundle) {
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().onActivityCreated(act, bundle);
    }

    public void onActivityStarted(Activity act) {
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(act);
        }
    }

    public void onActivityResumed(Activity act) {
        SdkContext.enabled = true;

        Log.v(codec.StringCodec.decode(new byte[]{}, ""), codec.StringCodec.decode(new byte[]{}, "") + act.getClass().getSimpleName());

        // Attach the popup layer to the content view only once
        if(!setupDone) {
            try {
                popup.PopupManager.getInstance().attach(act, (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }

            setupDone = true;
        }

        SyleRen.VelreVel_2.KSl9fDs_ralsatra().onActivityResumed(act);
        if(FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(act);
        }
    }

    public void onActivityPaused(Activity act) {
        SdkContext.enabled = false;
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().onActivityPaused(act);
    }

    public void onActivityStopped(Activity act) {

    }

    public void onActivityDestroyed(Activity act) {
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().onActivityDestroyed(act);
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
