/*
 * Feeds RevenueTracker revenue JSON before init, after a threshold config and as malformed text,
 * then checks the FirebaseAnalytics tag.
 */
package welnoRo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {
    // The revenue amount and the thresholds are read under hidden JSON keys: revenue goes as far as that read.
    @Test
    public void revenueStopsAtTheHiddenAmountKeyWithoutAnEvent() {
        RevenueTracker tracker = RevenueTracker.getInstance();
        tracker.onRevenueJson("{\"revenue\":0.5}");
        tracker.init();
        tracker.updateConfig("{\"first\":0.1}");
        tracker.onRevenueJson("{\"revenue\":0.5}");
        tracker.onRevenueJson("not json");
        // ShadowLog holds what android.util.Log received during the test; an empty list means
        // nothing was logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }
}
