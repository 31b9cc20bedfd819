/*
 * Runs the tracking link against a local game server that is started once for the whole class. The
 * test first waits for the requests sent at start-up and picks one of them by its route. It then
 * answers that route and resends the initial events, checking that the answer reaches the event
 * bus. Next it checks that a named send is refused unless the setting check is skipped. Last, it
 * pushes an unrequested frame from the server and watches it reach the bus.
 */
package DraraTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import RHzQ1Uz_ralsatra.EventBus;
import RHzQ1Uz_ralsatra.EventType;

import belvoRa.MessageKeys;

import brareRel.EventData;
import brareRel.EventPayload;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    /**
     * Shared by every test in the class, and only valid between hosts and stop.
     */
    private static GameServer server;

    @BeforeClass
    public static void hosts() throws Exception {
        server = MainLoop.serve();
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    @Test
    public void theTrackingLinkSendsItsNamedRequestsAndRelaysAnswersAndPushesOntoItsBus() throws Exception {
        List<String> heard = new ArrayList<>();
        for (EventType key : new EventType[]{EventType.EVENT_A, EventType.EVENT_C, EventType.EVENT_D}) {
            // Each heard entry is the event type, followed by the data's name and body when there
            // is data, so the assertions below can match whole strings.
            EventBus.getDefault().register((type, data) ->
                    heard.add(type + (data == null ? "" : " " + ((EventData) data).name + " " + ((EventData) data).body)), key);
        }
        // The timestamp stays the same across a 5 ms sleep, so getTimestamp returns a fixed value
        // rather than the current time.
        long started = TrackerClient.getInstance().getTimestamp();
        Thread.sleep(5);
        assertEquals(started, TrackerClient.getInstance().getTimestamp());

        // the requests made at start went out once the link opened
        MainLoop.until("opened and the first requests", () -> heard.contains("EVENT_C") && server.received().size() >= 4);
        String name = null;
        // A frame with no uid and a route other than the handler test counts as a named request,
        // and the last such frame wins.
        for (String frame : server.received()) {
            JSONObject request = new JSONObject(frame);
            if (!request.has("uid") && !MessageKeys.CONN_HANDLER_TEST.equals(request.getString("route"))) {
                name = request.getString("route");
            }
        }
        // The answer is registered before sendInitialEvents, so the requests it sends meet the
        // answer and relay it as EVENT_A with the route name and body.
        server.answer(name, "{\"group\":2}");
        EventTracker.getInstance().sendInitialEvents();
        String answered = "EVENT_A " + name + " {\"group\":2}";
        MainLoop.until("answer", () -> heard.contains(answered));

        // a named send while the setting is off is refused; without that check it is answered
        server.answer("level", "{\"rank\":5}");
        assertFalse(EventTracker.getInstance().send("level", new EventPayload(), null));
        List<EventData> results = new ArrayList<>();
        // With the extra false argument the check is skipped, the send is accepted and the
        // callback gets the queued level answer.
        assertTrue(EventTracker.getInstance().send("level", new EventPayload(), results::add, false));
        MainLoop.until("result", () -> results.size() == 1);
        assertEquals("{\"rank\":5}", results.get(0).body);

        // A frame the client never asked for has no name, so it is heard as EVENT_D with null in
        // place of the name.
        server.push("{\"note\":1}");
        MainLoop.until("pushed", () -> heard.contains("EVENT_D null {\"note\":1}"));
    }
}
