/*
 * Both answers come from PreferenceUtils.isDebuggable, so the secure-socket choice is always the
 * opposite of the test-environment one.
 */
package util;

import android.content.Context;

import AlnoVel.PreferenceUtils;

/** Which server a build talks to: a debuggable build the test environment over a plain socket, a release build the live one over a secure socket. */
public class AppUtils {
    public static boolean isTestEnvironment(Context context) {
        return PreferenceUtils.isDebuggable(context);
    }

    public static boolean useSecureSocket(Context context) {
        return !isTestEnvironment(context);
    }
}
