/*
 * Tests connection handling. Network loss and return must be posted on the event bus as false and
 * true, and ReconnectManager must schedule retries on the main looper with a backoff. The backoff
 * starts at one second, doubles after each disconnect up to a minute, and is cleared by a
 * connection. Retry delays are read straight from the main message queue by finding the message
 * whose callback is the manager's runnable.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import event.EventBus;
import event.EventType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {
    /** In how many ms the reconnect manager's next retry runs (it is the one task on the main queue with its runnable). */
    private static long nextRetryIn() throws Exception {
        // Reflection on the queue's head message and each message's next link walks the queue as a
        // linked list.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() == ReconnectManager.getInstance().mRunnable) {
                // A message's when is in uptime milliseconds, so subtracting the current uptime
                // gives the time left before the retry.
                return m.getWhen() - SystemClock.uptimeMillis();
            }
        }
        // -1 means no retry is queued.
        return -1;
    }

    @Test
    public void theNetworkIsWatchedAndRetriesWaitOneSecondThenDoubleUpToAMinuteAndAConnectionStartsOver() throws Exception {
        // the app tells the links when the network goes and comes
        List<Object> network = new ArrayList<>();
        EventBus.getInstance().register((type, data) -> network.add(data), EventType.NETWORK_CHANGED);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered network callback is told the network was lost and then available, so
        // the bus must receive false and then true.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(null);
            callback.onAvailable(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), network);

        ReconnectManager.getInstance().init();
        List<Long> delays = new ArrayList<>();
        // Eight disconnects in a row: 1000 ms doubles to 2000, 4000, 8000, 16000 and 32000, then
        // 64000 is capped to 60000 and stays there.
        for (int i = 0; i < 8; i++) {
            EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.DISCONNECTED);
            delays.add(nextRetryIn());
        }
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 60000L), delays);

        // Connecting removes the queued retry and resets the backoff, so the next disconnect waits
        // 1000 ms again.
        EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.CONNECTED);
        assertEquals(-1L, nextRetryIn());
        EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.DISCONNECTED);
        assertEquals(1000L, nextRetryIn());
    }
}
