package ralsatra;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.appsflyer.URyhRWi_ralsatra_2;
import com.cocos.lib.CocosActivity;

import event.EventBus;
import event.EventCenter;
import event.EventId;
import event.EventType;

/** The game's launcher activity: the engine activity holding the game view. */
public class GameActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout gameView = new FrameLayout(this);
        setContentView(gameView);
        URyhRWi_ralsatra_2.K5FAsO9_ralsatra(this);
        AlnoVel.K5FAsO9_ralsatra_2.init(this);
        melvizo.AdSdk.init(this);
        // the ad facade: MAX start, the rewarded, interstitial and banner managers (the banner on the game view)
        VelreVel.VelreVel_2.miveVan().initialize(this, gameView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back in the foreground: each link's reconnect manager connects it again if it dropped
        EventBus.getInstance().post(EventType.APP_EVENT, null);
        EventCenter.getInstance().post(EventId.SESSION_CHECK, null);
    }
}
