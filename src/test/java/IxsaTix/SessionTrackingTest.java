/*
 * Runs GameActivity under Robolectric's paused main looper and reads the event values that reach
 * the AnalyticsAgent log. Idling 30 seconds must produce a heartbeat valued 30000. Pausing and
 * stopping after 5 more seconds must end the session with an event that carries the session's
 * total length.
 */
package IxsaTix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackingTest {
    /** The values of the events that reached the analytics agent. */
    private static List<String> eventValues() {
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsAgent")) {
            if (item.msg.startsWith("event ")) {
                // The value is the last space-separated token of the message, so for "event level
                // {id=3} 12" it is "12".
                values.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
            }
        }
        return values;
    }

    @Test
    public void gameActivityLifecycleProducesHeartbeatsAndSessionEnd() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Looper time is simulated, so these 30 seconds pass at once, and the heartbeat reports
        // them as 30000 milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(eventValues().toString(), eventValues().contains("30000"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.pause().stop();
        // the last event, session end, carries the session's length: 35 s and the start-up
        List<String> values = eventValues();
        long sessionLength = Long.parseLong(values.get(values.size() - 1));
        // 30 s plus 5 s gives 35000, and the upper bound of 36000 leaves under a second for
        // start-up.
        assertTrue(values.toString(), sessionLength >= 35000 && sessionLength < 36000);
    }
}
