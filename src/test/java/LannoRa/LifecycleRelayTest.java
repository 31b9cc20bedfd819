/*
 * Starts GameActivity and follows its lifecycle into the SDK bridge and the event bus. Setup must
 * initialize the bridge, hand it the activity and enable the SDK context. Pausing must disable the
 * context and post two bus events in a set order. A network becoming available must then add a
 * third event.
 */
package LannoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.appsflyer.SdkContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import RHzQ1Uz_ralsatra.EventType;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class LifecycleRelayTest {
    @Test
    public void theGameActivityStartsTheBridgeAndItsLifecycleReachesTheSdk() {
        List<EventType> events = new ArrayList<>();
        for (EventType key : new EventType[]{EventType.mmry3oN_ralsatra, EventType.vNlx9ir_ralsatra, EventType.oHF4puV_ralsatra}) {
            // Each listener only records the event type, so the assertions compare event order.
            RHzQ1Uz_ralsatra.EventBus.getDefault().register((k, data) -> events.add(k), key);
        }
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        SdkBridge bridge = SdkBridge.getInstance();
        assertTrue(bridge.initialized);
        assertSame(controller.get(), bridge.getActivity());
        assertTrue(SdkContext.enabled);

        controller.pause();
        assertFalse(SdkContext.enabled);
        // Exactly these two events, in this order, must follow the pause; the network event has
        // not been sent yet.
        assertEquals(List.of(EventType.mmry3oN_ralsatra, EventType.vNlx9ir_ralsatra), events);

        // a network change reaches the SDK's bus as well
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network callback registered with the shadow connectivity manager is told the
        // network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // The network event reaches the bus through the main looper, so it is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EventType.oHF4puV_ralsatra, events.get(events.size() - 1));
    }
}
