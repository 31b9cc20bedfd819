package analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the outside analytics SDK behind the project's wrapper com.appsflyer.AnalyticsWrapper
 * (the code never names the SDK, and its service cannot be had here): what it is handed goes to the log.
 */
public class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    public static void onEvent(Context context, String eventName, Map<String, String> params, int value) {
        Log.i(TAG, "event " + eventName + " " + params + " " + value);
    }

    public static void reportError(Context context, String error) {
        Log.i(TAG, "error " + error);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }
}
