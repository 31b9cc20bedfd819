/*
 * Times named events and forwards analytics events and errors to AnalyticsWrapper. Most methods
 * pass straight through. The timer pair shares the startTimes map: startTimer must run for a name
 * before stopTimer can measure and report it, and stopTimer consumes the entry.
 */
package GarmeTra;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AnalyticsWrapper;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * Start times in epoch milliseconds, keyed by event name. Every access locks on the map
     * itself, and a second startTimer for the same name overwrites the first.
     */
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void logEvent(Context context, String eventName) {
        AnalyticsWrapper.onEvent(context, eventName);
    }

    public static void logError(Context context, Throwable th) {
        AnalyticsWrapper.reportError(context, th);
    }

    public static void logEvent(Context context, String eventName, String value) {
        AnalyticsWrapper.onEvent(context, eventName, value);
    }

    public static void logInfo(Context context, String message) {
        AnalyticsWrapper.reportError(context, message);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> params) {
        AnalyticsWrapper.onEvent(context, eventName, params);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> params, int duration) {
        AnalyticsWrapper.onEvent(context, eventName, params, duration);
    }

    /**
     * Sends only when duration lies strictly between 0 and maxDuration, compared in the same unit.
     * With maxDuration 10, a duration of 5 is sent, while 0 or 10 is written to the Android error
     * log instead.
     */
    public static void logEvent(Context context, String eventName, Map<String, String> params, int duration, int maxDuration) {
        if (duration > 0 && duration < maxDuration) {
            AnalyticsWrapper.onEvent(context, eventName, params, duration);
        } else {
            Log.e(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + duration);
        }
    }

    public static void startTimer(Context context, String eventName) {
        synchronized (startTimes) {
            startTimes.put(eventName, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, String eventName) {
        // With this cap, the seconds check in stopTimer skips only durations of 2147483000 ms or
        // more.
        return stopTimer(context, eventName, 2147483);
    }

    // Duration is measured in milliseconds; maxDuration is given in seconds.
    public static long stopTimer(Context context, String eventName, int maxDuration) {
        try {
            synchronized (startTimes) {
                Long startTime = startTimes.get(eventName);
                if (startTime != null) {
                    // An unknown name or any exception yields 0. A zero duration is still removed
                    // and returned but not sent. For example, a timer started 1500 ms ago with
                    // maxDuration 2 gives 1500 / 1000 = 1 < 2, so 1500 is sent and returned.
                    int duration = (int) (System.currentTimeMillis() - startTime);
                    if (duration > 0) {
                        if (duration / 1000 < maxDuration) {
                            logEvent(context, eventName, null, duration);
                        }
                    }
                    startTimes.remove(eventName);
                    return duration;
                }
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }
}
