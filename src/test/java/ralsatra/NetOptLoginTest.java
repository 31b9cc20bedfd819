/*
 * Checks that the net-opt switch follows each login reply's options on both links, by reconnecting
 * repeatedly against one GameServer and reading what the engine output rule captured since each
 * reconnect. loginWith drops the links, swaps the login answer, reconnects both links and extracts
 * the true or false values from matching evalString lines. The steps run in a fixed order, so each
 * login sees the stored state the previous one left.
 */
package ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import belvoRa.MessageKeys;

import gameserver.GameServer;
import gameserver.MainLoop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login reply's net-opt options on both links (a class of its own: one app start per process). */
@RunWith(RobolectricTestRunner.class)
public class NetOptLoginTest {
    /** The net-opt switch's reports to the engine: a boolean result evaluated in the script. */
    private static final Pattern SWITCH = Pattern.compile("evalString (_\\d+_){3}(true|false)_\\d+_");
    /**
     * The pattern's group 2 is the boolean, found after evalString and three numbers that are each
     * wrapped in underscores.
     */
    private static GameServer server;

    @Rule
    public final LannoRa.EngineOutput engine = new LannoRa.EngineOutput();

    @BeforeClass
    public static void hosts() throws Exception {
        server = MainLoop.serve();
        server.answer(MessageKeys.CONN_HANDLER_LOGIN, String.format(LoginIntakeTest.LOGIN, ""));
    }

    @AfterClass
    public static void stop() throws Exception {
        MainLoop.stop(server);
    }

    /**
     * Drops both links, answers the next login with the given net-opt options (none for ""), logs both in again,
     * and gives the switch's reports to the engine since then.
     */
    private List<String> loginWith(String options) throws Exception {
        server.closeAll();
        // Waiting until both links need reconnecting makes sure the closes were noticed before
        // connect is called, so connect opens new links.
        MainLoop.until("links dropped", () -> connection.ConnectionManager.getInstance().needsReconnect()
                && network.LoginManager.getInstance().needsReconnect());
        // The output length before the new login marks where this login's reports start.
        int before = engine.toString().length();
        server.answer(MessageKeys.CONN_HANDLER_LOGIN, String.format(LoginIntakeTest.LOGIN, options));
        network.LoginManager.getInstance().connect();
        connection.ConnectionManager.getInstance().connect();
        MainLoop.until("logged in", () -> connection.ConnectionManager.getInstance().isConnected()
                && network.LoginManager.getInstance().isLoggedIn());
        List<String> reports = new ArrayList<>();
        for (Matcher m = SWITCH.matcher(engine.toString().substring(before)); m.find(); ) {
            reports.add(m.group(2));
        }
        return reports;
    }

    @Test
    public void theSwitchFollowsTheOptionsOfEachLoginReplyOnBothLinks() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Options set to true give one true report per link.
        assertEquals(Arrays.asList("true", "true"), loginWith(",\"options\":{\"R1O6y6i_ralsatra\":true}"));
        // a new process with no reply yet finds the state kept
        assertTrue(new dormeTo.NetOptManager().isNetOptEnabled());
        // A reply without options leaves the switch alone: no reports, and the new SDK's manager
        // stays enabled.
        assertEquals(Collections.emptyList(), loginWith(""));
        assertTrue(solraZo.NewSdkNetOptManager.getInstance().isNetOptEnabled());
        // Options set to false give false on both links and turn the stored state off.
        assertEquals(Arrays.asList("false", "false"), loginWith(",\"options\":{\"R1O6y6i_ralsatra\":false}"));
        assertFalse(new dormeTo.NetOptManager().isNetOptEnabled());
    }
}
