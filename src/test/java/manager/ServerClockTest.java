/*
 * Checks the RalsatraClock singleton. Before any server time arrives, currentTime follows the
 * local clock. Once setServerTime is called, it returns that time plus the local time elapsed
 * since. SERVER_TIME events whose bodies hold no usable time leave it unchanged.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.Response;

/** The server clock that App starts: server time in, offset kept, current server time out. */
@RunWith(RobolectricTestRunner.class)
public class ServerClockTest {
    @Test
    public void serverTimeGivenToTheClockComesBackRunningOnTheLocalClock() throws Exception {
        RalsatraClock clock = RalsatraClock.getInstance();
        // The clock is allowed 1000 ms of difference from the local clock.
        assertEquals(System.currentTimeMillis(), clock.currentTime(), 1000);

        long server = System.currentTimeMillis() - 3_600_000L;
        clock.setServerTime(server);
        Thread.sleep(100);
        long now = clock.currentTime();
        // Example: with the time set one hour behind and 100 ms slept, currentTime minus the set
        // time is at least 100 and under 1000 ms, so the offset stays while time moves on.
        assertTrue(now - server >= 100 && now - server < 1000);
    }

    @Test
    public void heartbeatReplyWithoutAServerTimeLeavesTheClockAsItWas() {
        RalsatraClock clock = RalsatraClock.getInstance();
        long server = System.currentTimeMillis() + 86_400_000L;
        clock.setServerTime(server);
        // One body is not JSON and one is JSON without a time field; both must be ignored without
        // throwing.
        for (String body : new String[]{"not json", "{\"other\":5}"}) {
            Response reply = new Response();
            reply.body = body;
            events.EventCenter.getInstance().post(events.EventType.SERVER_TIME, reply);
        }
        // The time set one day ahead still holds to within a second.
        assertEquals(server, clock.currentTime(), 1000);
    }
}
