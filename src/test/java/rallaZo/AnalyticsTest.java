/*
 * Checks that AdLogger calls, EventReporter reports and login results reach the delegate's pending
 * event list, which is read by reflection rather than awaited at the collector. A Collector is
 * started once for the class, and its address is published as collector.url. pending() is public
 * so that other test classes can count logged events with it.
 */
package rallaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import collector.Collector;
import report.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static Collector collector;

    @BeforeClass
    public static void startCollector() throws Exception {
        collector = new Collector(0);
        System.setProperty("collector.url", collector.url());
    }

    @AfterClass
    public static void stopCollector() {
        collector.close();
    }

    /** The events that the delegate holds for the collector, as JSON. */
    public static String pending() throws Exception {
        // Follows AdLogger's static delegate to its reporter and then to the reporter's pending
        // list, and writes each event's params as one JSON line.
        Object reporter = field(ReporterDelegate.class, "reporter").get(field(AdLogger.class, "delegate").get(null));
        StringBuilder all = new StringBuilder();
        for (Object event : (List<?>) field(EventReporter.class, "pending").get(reporter)) {
            // Newline-separated so that callers can split the text into one event per line.
            all.append(((EventRecord) event).getParams().toJSONObject()).append('\n');
        }
        return all.toString();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void loggedEventsReachTheDelegateWithTheirValues() throws Exception {
        AdLogger.logEvent("level_end", Collections.singletonMap("level", (Object) 3), false);
        AdLogger.logEvent("coins", 7, false);
        AdLogger.logEvent("opened", new JSONObject("{\"screen\":\"shop\"}"));
        AdLogger.logEventJson("tutorial", "{\"step\":2}", false);
        // Text that is not JSON makes the event be dropped, so "broken" must not appear.
        AdLogger.logEventJson("broken", "not json", false);
        String pending = pending();
        assertTrue(pending, pending.contains("level_end") && pending.contains("{\"level\":3}"));
        assertTrue(pending, pending.contains("\"coins\"") && pending.contains(":7"));
        assertTrue(pending, pending.contains("{\"screen\":\"shop\"}") && pending.contains("{\"step\":2}"));
        assertTrue(pending, !pending.contains("broken"));
    }

    @Test
    public void adImpressionsCarryPlacementAndRevenue() throws Exception {
        AdLogger.logAd("reward_video", "REWARDED", "network", "creative", "source", 0.25, "USD", "exact", "unit", "segment");
        String pending = pending();
        assertTrue(pending, pending.contains("reward_video") && pending.contains("0.25") && pending.contains("USD"));
    }

    @Test
    public void billingReportsLandOnTheAnalyticsFacade() throws Exception {
        // EventReporter's reports go into the same pending list that the AdLogger events use.
        EventReporter.reportCount("purchase", 1, true);
        EventReporter.reportParams("sku", Collections.singletonMap("id", (Object) "gems_100"));
        String pending = pending();
        assertTrue(pending, pending.contains("\"purchase\"") && pending.contains("{\"id\":\"gems_100\"}"));
    }

    @Test
    public void loginBindsAnalyticsToTheUser() {
        AdLogger.onLoginSuccess("", collector.url());
        // Each login result is applied on the main looper, hence the idle before reading the uid;
        // an empty uid leaves it empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AdLogger.getUid());

        AdLogger.onLoginSuccess("42", collector.url() + "v2/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", AdLogger.getUid());
        assertEquals("42", UserInfo.getUid());
        // A real uid is also copied to UserInfo, and the trailing slash of the given URL is
        // dropped: url + "v2/" is stored as url + "v2".
        assertEquals(collector.url() + "v2", EventServerUrl.get());
    }
}
