package GarmeTra;

import android.content.Context;
import android.util.Log;

import com.appsflyer.qHSYvNR_ralsatra_2;

import java.util.HashMap;
import java.util.Map;

public class K5FAsO9_ralsatra_2 {

    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void renriTia(Context context, String eventName) {
        qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, eventName);
    }

    public static void logError(Context context, Throwable th) {
        qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, th);
    }

    public static void K5FAsO9_ralsatra(Context context, String eventName, String value) {
        qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, eventName, value);
    }

    public static void logInfo(Context context, String message) {
        qHSYvNR_ralsatra_2.renriTia(context, message);
    }

    public static void K5FAsO9_ralsatra(Context context, String eventName, Map<String, String> params) {
        qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, eventName, params);
    }

    public static void K5FAsO9_ralsatra(Context context, String eventName, Map<String, String> params, int duration) {
        qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, eventName, params, duration);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> params, int duration, int maxDuration) {
        if (duration > 0 && duration < maxDuration) {
            qHSYvNR_ralsatra_2.K5FAsO9_ralsatra(context, eventName, params, duration);
        } else {
            Log.e(K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName + K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + duration);
        }
    }

    public static void startTimer(Context context, String eventName) {
        synchronized (startTimes) {
            startTimes.put(eventName, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, String eventName) {
        return stopTimer(context, eventName, 2147483);
    }

    // Duration is measured in milliseconds; maxDuration is given in seconds.
    public static long stopTimer(Context context, String eventName, int maxDuration) {
        try {
            synchronized (startTimes) {
                Long startTime = startTimes.get(eventName);
                if (startTime != null) {
                    int duration = (int) (System.currentTimeMillis() - startTime);
                    if (duration > 0) {
                        if (duration / 1000 < maxDuration) {
                            K5FAsO9_ralsatra(context, eventName, null, duration);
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
