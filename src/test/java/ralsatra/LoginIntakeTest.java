/*
 * Follows one app start through login against a GameServer that answers the login route with
 * LOGIN. Both user sessions take the reply's user, MessageBus subscribers see the link, the user
 * data and the server replies in order, and the launch funnel events grow by known amounts. Events
 * are counted by name from AnalyticsTest.pending() at start, after login and after the script's
 * init. The final assertion looks for one name whose count rises by at least three and then by
 * exactly one.
 */
package ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import belvoRa.MessageKeys;

import fendaRia.MessageTag;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginIntakeTest {
    /** The login reply; its data ends with what is put in for %s (net-opt options, or nothing). */
    static final String LOGIN = "{\"data\":{\"D7VpBOg_ralsatra\":4242,\"zdZRy6P_ralsatra\":\"tok\","
            + "\"l7z5bYb_ralsatra\":{\"Yk9LprP_ralsatra\":\"key1\"}%s},"
            + "\"ZG6iQ7W_ralsatra\":[{\"id\":\"sub.monthly\",\"x4OrW5l_ralsatra\":4102444800,\"j11k2f9_ralsatra\":\"order-1\"}]}";
    private static GameServer server;

    @BeforeClass
    public static void hosts() throws Exception {
        server = MainLoop.serve();
        server.answer(MessageKeys.CONN_HANDLER_LOGIN, String.format(LOGIN, ""));
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    /** The logged events, counted by event name (the stages' own names may be the same placeholder). */
    private static Map<String, Long> eventsByName() throws Exception {
        // Each line is one event's JSON; the text before its first comma serves as the name key,
        // and lines without a comma are skipped.
        return Arrays.stream(rallaZo.AnalyticsTest.pending().split("\n")).filter(e -> e.contains(","))
                .collect(Collectors.groupingBy(e -> e.substring(0, e.indexOf(',')), Collectors.counting()));
    }

    @Test
    public void theLoginRepliesFillBothSessionsTheNewSdkBusHearsTheLinkAndItsRepliesAndTheLaunchFunnelIsLogged() throws Exception {
        // the launch funnel: app start (two events) and the link's start are logged at once
        Map<String, Long> atStart = eventsByName();
        List<Object> bus = new ArrayList<>();
        fendaRia.MessageBus dispatcher = fendaRia.MessageBus.getInstance();
        // One subscriber per tag appends "tag type body" for ServerReply messages and "tag
        // message" otherwise, so the assertions below match these strings.
        for (MessageTag key : new MessageTag[]{MessageTag.lYiIYei_ralsatra, MessageTag.Fi0z4uD_ralsatra, MessageTag.HQUn87J_ralsatra}) {
            dispatcher.subscribe((event, msg) -> bus.add(event + " " + (msg instanceof meldeNor.ServerReply
                    ? ((meldeNor.ServerReply) msg).type + " " + ((meldeNor.ServerReply) msg).body : msg)), key);
        }

        // Both the binary link and the text login must be up before the sessions are read.
        MainLoop.until("logged in", () -> connection.ConnectionManager.getInstance().isConnected()
                && network.LoginManager.getInstance().isLoggedIn());
        // the old SDK's session (text link) and the new SDK's (binary link) hold the user
        assertEquals(4242, dormeTo.UserSession.getInstance().getUid());
        assertEquals("tok", dormeTo.UserSession.getInstance().getToken());
        assertEquals(4242, solraZo.NewSdkUserSession.getInstance().getUid());
        assertEquals("order-1", solraZo.NewSdkNetOptManager.getInstance().userData.ZG6iQ7W_ralsatra.get(0).j11k2f9_ralsatra);
        // the new SDK's billing hears the link come up, then the user's data, then each server reply
        assertTrue(bus.toString(), bus.contains("lYiIYei_ralsatra gnylbrw_ralsatra"));
        // Comparing positions checks order: the user data entry must come after the link's
        // AUTHENTICATING entry.
        assertTrue(bus.toString(), bus.indexOf("Fi0z4uD_ralsatra null") > bus.indexOf("lYiIYei_ralsatra AUTHENTICATING"));
        // A binary frame with route push and an escaped JSON body arrives on the bus as type push
        // with the body unescaped.
        server.pushBinary("{\"route\":\"push\",\"body\":\"{\\\"n\\\":1}\"}".getBytes(StandardCharsets.UTF_8));
        MainLoop.until("the pushed reply", () -> bus.contains("HQUn87J_ralsatra push {\"n\":1}"));
        // then the link's open, the login's start and its success, under the same event; the script's init
        // (the game's start) then logs the last stage
        Map<String, Long> afterLogin = eventsByName();
        LannoRa.AdBridge.init("");
        LannoRa.EngineOutput.runLooper();
        Map<String, Long> afterInit = eventsByName();
        // For some name logged at least three times at start, login must add at least three more
        // and init exactly one, for example 3, then 6 or more, then one more than that.
        assertTrue(atStart + " " + afterLogin + " " + afterInit, atStart.entrySet().stream().anyMatch(e -> e.getValue() >= 3
                && afterLogin.get(e.getKey()) - e.getValue() >= 3 && afterInit.get(e.getKey()) - afterLogin.get(e.getKey()) == 1));
    }
}
