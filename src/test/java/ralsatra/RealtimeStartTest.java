/*
 * Checks the realtime start against a game server that MainLoop serves beside deadHost. Both links
 * must settle on the live server, and the stored per-URL weights must favour it. Replies and
 * pushes must reach the two event buses. After the server drops its links, both must report
 * DISCONNECTED with the binary retry queued. Each step waits on a condition with MainLoop.until.
 */
package ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import belvoRa.MessageKeys;

import connection.ConnectionManager;
import connection.SocketManager;

import event.EventBus;
import event.EventType;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import network.LoginManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.Packet;

import response.Response;

@RunWith(RobolectricTestRunner.class)
public class RealtimeStartTest {
    private static GameServer server;
    private static String deadHost;

    @BeforeClass
    public static void hosts() throws Exception {
        deadHost = MainLoop.deadHost();
        server = MainLoop.serve(deadHost);
        // These are canned replies by message key; the body of the test reply is asserted verbatim
        // once it comes back as a Response.
        server.answer(MessageKeys.CONN_HANDLER_LOGIN, "{\"session\":1}");
        server.answer(MessageKeys.CONN_HANDLER_TEST, "{\"time\":1700000000000}");
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    /** The stored weights (JSON: URL to samples), found among the app's preferences by the URL. */
    private static JSONObject storedWeights(String url) throws Exception {
        // Walks each shared-preferences file, whose name is the file name minus .xml, and returns
        // the first JSON-text value that has url as a key. The leading-brace check keeps other
        // strings away from the parser, and null means no value matched.
        File dir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs");
        for (String file : dir.list()) {
            for (Object value : RuntimeEnvironment.getApplication().getSharedPreferences(file.replace(".xml", ""), 0).getAll().values()) {
                if (String.valueOf(value).startsWith("{") && new JSONObject((String) value).has(url)) {
                    return new JSONObject((String) value);
                }
            }
        }
        return null;
    }

    @Test
    public void fromTheStartTheLinksReachTheLiveHostExchangeMessagesAndBackOffWhenDropped() throws Exception {
        List<Object> heard = new ArrayList<>();
        // Both buses append to the one list, so the waits below can look for either a Response
        // (the SERVER_TIME reply) or a pushed Packet.
        EventBus.getInstance().register((type, data) -> heard.add(data), EventType.MESSAGE);
        events.EventCenter.getInstance().register((type, data) -> heard.add(data), events.EventType.SERVER_TIME);

        // the binary link races both hosts, logs in on the live one; so does the text link
        MainLoop.until("binary link connected", () -> ConnectionManager.getInstance().isConnected());
        MainLoop.until("text link logged in", () -> LoginManager.getInstance().isLoggedIn());
        String url = SocketManager.getInstance().getUrl();
        assertTrue(url, url.startsWith(server.url()));
        JSONObject weights = storedWeights(url);
        // Worked case: for a live url of server.url() plus some path, the array under that key
        // starts with 1, and the array under deadHost plus the same path starts with 0.
        assertEquals(1, weights.getJSONArray(url).getInt(0));
        assertEquals(0, weights.getJSONArray(url.replace(server.url(), deadHost)).getInt(0));

        // the heartbeat went to the server at login; its reply reached the clock's bus, every reply the message bus
        MainLoop.until("server time", () -> heard.stream().anyMatch(item -> item instanceof Response));
        Response time = (Response) heard.stream().filter(item -> item instanceof Response).findFirst().get();
        assertEquals("{\"time\":1700000000000}", time.body);

        // a request of the new SDK goes out over the link; a message the server pushes reaches the bus
        assertTrue(tDL9GiT_ralsatra.RequestSender.getInstance().send(new Packet()));
        server.pushBinary("{\"route\":\"push\",\"body\":\"{}\"}".getBytes(StandardCharsets.UTF_8));
        MainLoop.until("pushed message", () -> heard.stream().anyMatch(item -> item instanceof Packet && "push".equals(((Packet) item).route)));
        MainLoop.until("request at the server", () -> server.received().contains("{}"));

        // the server drops the links: both disconnect, and the binary one is to be retried after 1 s
        server.closeAll();
        MainLoop.until("disconnected", () -> ConnectionManager.getInstance().getState() == ConnectionManager.State.DISCONNECTED
                && LoginManager.getInstance().getState() == LoginManager.State.DISCONNECTED);
        assertFalse(tDL9GiT_ralsatra.RequestSender.getInstance().send(new Packet()));
        // Robolectric keeps the delayed retry queued on the main looper, so its due time minus the
        // current uptime is the delay. That delay must be exactly 1000 ms, which assumes the retry
        // is the earliest queued task.
        long retryIn = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals(1000, retryIn);
    }
}
