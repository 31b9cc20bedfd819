/*
 * Races WebSocket connections through SocketConnector across three local hosts. One is a live
 * GameServer, one answers HTTP 500 after 300 ms, and one accepts TCP but never replies. The
 * callback records the winner's URL or "all failed". A second race on the same connector checks
 * that the earlier winner is tried alone first because of the weight it kept.
 */
package fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import socket.ClientSocket;
import socket.SocketConnector;
import websocket.HandshakeResponse;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    /**
     * Callbacks run on the main looper, which only the test thread idles, so this list is touched
     * from one thread.
     */
    private final List<String> outcomes = new ArrayList<>();

    private final SocketConnector.Callback record = new SocketConnector.Callback() {
        @Override
        public void onConnected(ClientSocket socket, HandshakeResponse response) {
            outcomes.add(socket.getUrl());
        }

        @Override
        public void onAllFailed() {
            outcomes.add("all failed");
        }
    };

    /** A host that refuses each WebSocket 300 ms after it is asked. */
    private static ServerSocket lateRefuser(AtomicInteger refused) throws Exception {
        // Port 0 picks a free port, the backlog is 50, and binding to loopback keeps it local.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                // try-with-resources closes each socket after its reply. Any exception ends the
                // thread, including the one accept throws when the server socket is closed.
                try (Socket socket = server.accept()) {
                    // The 300 ms delay makes the refusal land after the live host has already won.
                    Thread.sleep(300);
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 500 Busy\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    refused.incrementAndGet();
                } catch (Exception closed) {
                    return;
                }
            }
        });
        // As a daemon, the loop thread can't keep the JVM alive after the test.
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    @Test
    public void theFirstLinkToOpenWinsAloneAndItsWeightPutsItFirstNextTime() throws Exception {
        AtomicInteger refused = new AtomicInteger();
        try (GameServer live = new GameServer(0);
             ServerSocket refuser = lateRefuser(refused);
             ServerSocket hanging = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String refuserUrl = "ws://127.0.0.1:" + refuser.getLocalPort() + "/";
            String hangingUrl = "ws://127.0.0.1:" + hanging.getLocalPort() + "/";
            SocketConnector connector = new SocketConnector();

            // the first race tries all at once: the live host wins; the late refusal and the
            // cancelled hanging attempt that follow do not report the race as lost
            connector.connect(new String[]{live.url(), refuserUrl, hangingUrl}, record);
            // Waits for the refusal, then runs 300 ms more so that any late failure report would
            // reach outcomes before the check.
            MainLoop.until("refusal", () -> refused.get() == 1);
            MainLoop.run(300);
            // A single outcome: neither the late refusal nor the hanging attempt adds "all
            // failed".
            assertEquals(List.of(live.url()), outcomes);

            // the next race starts with the heaviest URL alone: the live one, although listed last
            connector.connect(new String[]{hangingUrl, refuserUrl, live.url()}, record);
            MainLoop.until("second link", () -> outcomes.size() == 2);
            assertEquals(live.url(), outcomes.get(1));
            // refused stays 1 because the refuser was not asked in the second race, and the live
            // server saw two requests, one for each race.
            assertTrue(refused.get() == 1 && live.paths().size() == 2);
        }
    }
}
