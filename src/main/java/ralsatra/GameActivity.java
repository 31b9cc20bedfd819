/*
 * Builds an empty FrameLayout as the content view, shares it with the SDK bridge and the ad
 * facade, and forwards every lifecycle callback and activity result to SdkBridge. The startup
 * order matters. App globals come first, then the tracking delegate, the SDK bridge, the ad SDK
 * and the ad facade. The created event is forwarded only after all of them, so every receiver is
 * set up when it arrives.
 */
package ralsatra;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

import LannoRa.SdkBridge;
import LannoRa.TrackingProxy;
import bridge.CocosEvalBridge;
import event.EventBus;
import event.EventCenter;
import event.EventId;
import event.EventType;

/** The game's launcher activity: the engine activity holding the game view; it starts the script bridge. */
public class GameActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout instance goes to both SdkBridge.init and AdFacade.initialize, so any
        // views they add share one parent.
        FrameLayout gameView = new FrameLayout(this);
        setContentView(gameView);
        // Runs before the SDK and ad setup, so that code reading the stored context, such as
        // AdEventLogger.reportEvent, finds it already set.
        AlnoVel.AppGlobals.init(this);
        // results for the script go to the engine through the eval bridge of this activity's engine
        TrackingProxy.getInstance().setDelegate(new CocosEvalBridge());
        SdkBridge.getInstance().init(this, (type, data) -> Log.v("GameActivity", type + " " + data), gameView);
        melvizo.AdSdk.init(this);
        // the ad facade: MAX start, the rewarded, interstitial and banner managers (the banner on the game view)
        VelreVel.AdFacade.getInstance().initialize(this, gameView);
        SdkBridge.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkBridge.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkBridge.getInstance().onActivityResumed(this);
        // back in the foreground: each link's reconnect manager connects it again if it dropped
        EventBus.getInstance().post(EventType.APP_EVENT, null);
        // Posted with a null payload on every resume, so the check repeats each time the activity
        // comes back to the foreground.
        EventCenter.getInstance().post(EventId.SESSION_CHECK, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkBridge.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkBridge.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super.onDestroy, so the bridge sees the activity before the engine's
        // own teardown runs.
        SdkBridge.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
