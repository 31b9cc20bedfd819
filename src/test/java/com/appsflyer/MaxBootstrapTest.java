/*
 * Tests how the mediation SDK starts: the version events queued for the ad logger, the user id set
 * once a login gives one, the one-time mediation provider call, the debugger and resume calls, and
 * a script callback passed to sendCallback. The SDK's own calls are read from its log tag captured
 * by ShadowLog, and the queued events from the analytics helper's pending text.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class MaxBootstrapTest {

    /**
     * Messages logged under the SDK tag, in order.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("AppLovinSdk").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartReportsEachNetworkVersionToTheAdLogger() throws Exception {
        String pending = rallaZo.AnalyticsTest.pending();
        // one version event per network that the stand-ins answer for, each under its own name
        Map<String, Long> byEvent = Arrays.stream(pending.split("\n")).filter(e -> e.contains("stand-in")).distinct()
                .collect(Collectors.groupingBy(e -> e.substring(0, e.indexOf(',')), Collectors.counting()));
        // Keeps distinct pending lines with the marker, groups them by the text before the first
        // comma, and counts each group. One group must hold 11 lines, one per network.
        assertTrue(pending, byEvent.containsValue(11L));
    }

    @Test
    public void gameActivityStartsTheSdkAndSetsTheUserIdOnceALoginGivesOne() {
        // the game activity starts the SDK through the ad facade
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Three virtual seconds let the SDK finish starting. No user id may be set before a login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(sdkLog().stream().noneMatch(m -> m.startsWith("user id")));

        rallaZo.AdLogger.onLoginSuccess("u42", "http://127.0.0.1:1/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The login's user id reaches the SDK within two virtual seconds.
        assertTrue(sdkLog().toString(), sdkLog().contains("user id u42"));
        // The mediation provider is set exactly once in all, not again on login.
        assertEquals(1, sdkLog().stream().filter(m -> m.startsWith("mediation provider")).count());

        MaxBootstrap.showMediationDebugger(activity);
        MaxBootstrap.onResume(activity);
        assertTrue(sdkLog().contains("mediation debugger shown"));
        // Resume is forwarded with the activity's class name.
        assertEquals("resume ralsatra.GameActivity", ShadowLog.getLogsForTag("MaticooAds").get(0).msg);
    }

    @Test
    public void aScriptCallbackHandedToTheAdEventLoggerIsNotTakenForAnAd() {
        // Passes a plain object where an ad could be expected. The test passes as long as no
        // exception is thrown.
        MaxBootstrap.sendCallback("GameScene", "onAdClosed", new Object());
    }
}
