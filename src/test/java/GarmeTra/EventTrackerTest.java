/*
 * Checks that EventTracker's events, errors and timers are written to the log under the
 * AnalyticsAgent tag. Each entry is matched as a whole message string.
 */
package GarmeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    /**
     * Collects the message text of every log entry under the agent's tag, in the order logged.
     */
    private static List<String> agentLog() {
        return ShadowLog.getLogsForTag("AnalyticsAgent").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsErrorsAndTimersReachTheAnalyticsAgent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventTracker.logEvent(context, "level", Collections.singletonMap("id", "3"), 12);
        EventTracker.logInfo(context, "socket closed");
        // An event is logged as "event", then the name, then the params map, then the value.
        assertTrue(agentLog().toString(), agentLog().contains("event level {id=3} 12"));
        assertTrue(agentLog().toString(), agentLog().contains("error socket closed"));

        EventTracker.startTimer(context, "load");
        Thread.sleep(20);
        // stopTimer returns the elapsed time and logs it as an event with null params and that
        // duration as the value.
        long duration = EventTracker.stopTimer(context, "load");
        assertTrue(agentLog().toString(), duration > 0 && agentLog().contains("event load null " + duration));
        // A timer that was never started yields 0.
        assertEquals(0, EventTracker.stopTimer(context, "never started"));
    }
}
