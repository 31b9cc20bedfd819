package ralsatra;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

import LannoRa.lannoVan_2;
import LannoRa.renriTia_2;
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
        FrameLayout gameView = new FrameLayout(this);
        setContentView(gameView);
        AlnoVel.AppGlobals.init(this);
        // results for the script go to the engine through the eval bridge of this activity's engine
        renriTia_2.zOazSiH_ralsatra().setDelegate(new CocosEvalBridge());
        lannoVan_2.yTVdSpz_ralsatra().init(this, (type, data) -> Log.v("GameActivity", type + " " + data), gameView);
        melvizo.AdSdk.init(this);
        // the ad facade: MAX start, the rewarded, interstitial and banner managers (the banner on the game view)
        VelreVel.AdFacade.getInstance().initialize(this, gameView);
        lannoVan_2.yTVdSpz_ralsatra().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lannoVan_2.yTVdSpz_ralsatra().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lannoVan_2.yTVdSpz_ralsatra().onActivityResumed(this);
        // back in the foreground: each link's reconnect manager connects it again if it dropped
        EventBus.getInstance().post(EventType.APP_EVENT, null);
        EventCenter.getInstance().post(EventId.SESSION_CHECK, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lannoVan_2.yTVdSpz_ralsatra().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lannoVan_2.yTVdSpz_ralsatra().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        lannoVan_2.yTVdSpz_ralsatra().onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lannoVan_2.yTVdSpz_ralsatra().onActivityResult(this, requestCode, resultCode, data);
    }
}
