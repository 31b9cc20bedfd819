/*
 * Tests the Adjust wrapper. The SDK must start with the token from the adjust.token property, an
 * attribution it reports must be stored and queued as an analytics event, and only event keys
 * mapped to a token may be sent. Results are read from the Adjust log tag that ShadowLog captures.
 * The analytics event is read from the pending list, reached by reflection through AdLogger,
 * ReporterDelegate and EventReporter.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rallaZo.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @BeforeClass
    public static void setToken() {
        // Set once before the class so the token is in place when the application starts the SDK
        // for each test.
        System.setProperty("adjust.token", "app-token-1");
    }

    private static String adjustLog() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void startWithTokenStoresAndReportsTheAttributionTheServiceSends() throws Exception {
        // The SDK has already started by the time the test runs, with the token from the property.
        assertTrue(adjustLog(), adjustLog().contains("started for app token app-token-1"));
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Unity Ads";
        // Hands the SDK an attribution as the service would. The wrapper's handling runs on the
        // main looper, hence the idle.
        Adjust.setAttribution(attribution);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Unity Ads", AdjustWrapper.getStoredNetwork());
        Field delegate = rallaZo.AdLogger.class.getDeclaredField("delegate");
        Field reporter = rallaZo.ReporterDelegate.class.getDeclaredField("reporter");
        Field pending = report.EventReporter.class.getDeclaredField("pending");
        delegate.setAccessible(true);
        reporter.setAccessible(true);
        pending.setAccessible(true);
        StringBuilder events = new StringBuilder();
        // Follows the static delegate to its reporter and that reporter's pending list, then
        // serialises each event's params so the network name can be searched for.
        for (Object event : (List<?>) pending.get(reporter.get(delegate.get(null)))) {
            events.append(((EventRecord) event).getParams().toJSONObject());
        }
        assertTrue(events.toString(), events.toString().contains("Unity Ads"));
    }

    @Test
    public void keysWithAConfiguredTokenReachAdjustWithRevenueAndOrder() {
        // Only purchase maps to a token, so level_up is not sent and trackEvent returns false for
        // it.
        AdjustWrapper.setConversionData(Collections.singletonMap("purchase", "tok-p"));
        assertTrue(AdjustWrapper.trackEvent("purchase", 4.99, "USD", "GPA.1"));
        assertTrue(AdjustWrapper.trackSimpleEvent("purchase"));
        assertFalse(AdjustWrapper.trackEvent("level_up", 1.0, "USD", "GPA.2"));

        String log = adjustLog();
        assertTrue(log, log.contains("event tok-p revenue 4.99 USD order GPA.1"));
        // A simple event carries no revenue, so the log shows 0.0 with a null currency and order.
        assertTrue(log, log.contains("event tok-p revenue 0.0 null order null"));
        assertFalse(log, log.contains("GPA.2"));
    }
}
