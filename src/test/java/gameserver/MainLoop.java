/*
 * Drives Robolectric's main looper in real time for the network tests. until polls its condition
 * every 10 ms, idling the looper between checks, and fails the test after 10 s. run builds on
 * until to run the looper for a fixed time. serve and stop start a GameServer and set or clear the
 * server.hosts system property around it.
 */
package gameserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper, where the links report, until a condition holds (at most 10 s). */
public final class MainLoop {
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idle, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for a while of real time. */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        until("the end of " + millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    /** Starts a stand-in game server and sets the hosts setting to the given hosts, then it. */
    public static GameServer serve(String... hostsBefore) throws Exception {
        GameServer server = new GameServer(0);
        System.setProperty("server.hosts", String.join(",", hostsBefore) + (hostsBefore.length > 0 ? "," : "") + server.url());
        return server;
    }

    public static void stop(GameServer server) throws Exception {
        server.close();
        System.clearProperty("server.hosts");
    }

    /** A loopback address where nothing listens. */
    public static String deadHost() throws java.io.IOException {
        // Binds a free port and closes it on return, so nothing listens there afterwards unless
        // another socket takes the port in the meantime.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }
}
