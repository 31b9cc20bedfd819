/*
 * Checks the socket login sequence against a GameServer that MainLoop.serve starts once for the
 * class. Before the login reply only the login request may go out, and after it the link accepts
 * other routes. The test then sets a custom URL and a fallback zone, reconnects both links, and
 * reads the last connection path the server recorded to see that each address ends with its zone.
 * Order matters: the MainLoop waits let the background links progress, and the path count taken
 * before reconnecting tells which new connection is which.
 */
package network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belvoRa.MessageKeys;

import config.AppConfig;

import connection.ConnectionManager;
import connection.SocketManager;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.Request;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static GameServer server;

    @BeforeClass
    public static void hosts() throws Exception {
        server = MainLoop.serve();
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    /**
     * Path of the most recent connection the server saw; paths() must not be empty, or get(-1)
     * throws.
     */
    private static String lastPath() {
        List<String> paths = server.paths();
        return paths.get(paths.size() - 1);
    }

    @Test
    public void onlyTheLoginGoesOutBeforeItsReplyAndAZoneSetByTheServerEndsTheNextAddress() throws Exception {
        // The test never starts this login itself, so waiting for LOGGING_IN makes sure the login
        // request is already out before another route is tried.
        MainLoop.until("login sent", () -> LoginManager.getInstance().getState() == LoginManager.State.LOGGING_IN);
        Request other = new Request();
        other.route = "other";
        // Refused while the login is unanswered, so sendMessage returns false.
        assertFalse(SocketConnection.getInstance().sendMessage(other));

        // an empty frame is passed over; the reply to the login logs the link in
        server.push("");
        server.push("{\"route\":\"" + MessageKeys.CONN_HANDLER_LOGIN + "\",\"body\":\"{}\"}");
        MainLoop.until("logged in", () -> LoginManager.getInstance().isLoggedIn() && ConnectionManager.getInstance().isConnected());
        assertTrue(SocketConnection.getInstance().sendMessage(other));
        // The server receives the request serialized with only its route field.
        MainLoop.until("request at the server", () -> server.received().contains("{\"route\":\"other\"}"));

        // zones handed over for the next connect: each link's address then ends with its zone
        AppConfig.getInstance().apply(false, true, false);
        SocketConnection.getInstance().setCustomUrl("b");
        SocketManager.getInstance().useFallback("7");
        // Count taken before reconnecting, so each new link adds exactly one path, and opened + 1
        // and opened + 2 tell the text and binary links apart.
        int opened = server.paths().size();
        LoginManager.getInstance().connect();
        MainLoop.until("text link again", () -> server.paths().size() == opened + 1);
        assertTrue(lastPath(), lastPath().endsWith("b"));
        ConnectionManager.getInstance().connect();
        MainLoop.until("binary link again", () -> server.paths().size() == opened + 2);
        // The fallback zone "7" follows a dash on the binary link's address, while the text link's
        // address ends with the custom "b" directly.
        assertTrue(lastPath(), lastPath().endsWith("-7"));
        // the text link's open reaches the app after the server has seen it: then it logs in again
        MainLoop.until("login sent again", () -> LoginManager.getInstance().getState() == LoginManager.State.LOGGING_IN);
    }
}
