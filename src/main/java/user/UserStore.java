/*
 * Keeps the flag in one static field for the whole process, so it is back to true after a restart.
 */
package user;

/** Whether the text link logs in again with the stored session token on its own (on until turned off). */
public class UserStore {
    private static boolean autoLogin = true;

    public static void setAutoLogin(boolean enabled) {
        autoLogin = enabled;
    }

    public static boolean isAutoLogin() {
        return autoLogin;
    }
}
