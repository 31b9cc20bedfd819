/*
 * Measures the time from onConnectStart to onConnectSuccess on the monotonic clock and logs it as
 * an event count in milliseconds.
 */
package stats;

import android.os.SystemClock;

import rallaZo.AdLogger;

/** Times each connect, from the start of the URL race to the open link, and reports it to the event logger. */
public class ConnectTracker {
    private static ConnectTracker instance;
    private long start;

    public static ConnectTracker getInstance() {
        if (instance == null) {
            instance = new ConnectTracker();
        }
        return instance;
    }

    public void onConnectStart() {
        start = SystemClock.elapsedRealtime();
    }

    /**
     * A start of 0 means no timing is open, so a success with no start, or a second success, logs
     * nothing. The int cast truncates durations above about 24.8 days.
     */
    public void onConnectSuccess() {
        if (start == 0) {
            return;
        }
        AdLogger.logEventCount(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), (int) (SystemClock.elapsedRealtime() - start));
        start = 0;
    }
}
