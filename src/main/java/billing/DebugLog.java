/*
 * Gives static d, v and e calls that forward to android.util.Log only while a shared debug switch
 * is on. The switch starts on, and BillingFacade.init sets it from whether the app is debuggable.
 */
package billing;

import android.util.Log;

public class DebugLog {
    private static boolean DEBUG = true;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, message);
    }
}
