/*
 * Drives ReferrerManager against an InstallReferrerClient whose static setAnswer and disconnect
 * let the test choose each connection's result and break the link. The manager reconnects after a
 * disconnect until a referrer has been handled; the referrer then goes to the callback and is kept
 * for getInstallReferrer.
 */
package priteVio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    @Test
    public void referrerReachesCallbackAndStoreAndDisconnectsRetryOnlyUntilThen() {
        List<String> received = new ArrayList<>();
        ReferrerManager manager = ReferrerManager.getInstance();
        manager.setCallback(received::add);
        String referrer = "utm_source=partner&utm_medium=cpc&utm_campaign=spring";

        // no answer yet: a disconnect retries at once, and that connection gets the referrer
        InstallReferrerClient.setAnswer(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE, null);
        manager.init(RuntimeEnvironment.getApplication());
        InstallReferrerClient.disconnect();
        InstallReferrerClient.setAnswer(InstallReferrerClient.InstallReferrerResponse.OK, new ReferrerDetails(referrer, 1700000000L, 1700000100L));
        // Idling the main looper runs the reconnect that the disconnect queued, now with the OK
        // answer in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(referrer), received);
        assertEquals(referrer, manager.getInstallReferrer());

        // once a referrer was handled, a disconnect starts no more connections
        manager.init(RuntimeEnvironment.getApplication());
        InstallReferrerClient.disconnect();
        // Ten minutes of looper time would also run any delayed retry, yet the callback list still
        // holds a single referrer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(List.of(referrer), received);
    }
}
