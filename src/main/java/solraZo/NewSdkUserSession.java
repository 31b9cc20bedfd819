/*
 * Keeps one eagerly built session of its own, which NewSdkNetOptManager reads for the uid.
 */
package solraZo;

/** The new SDK's login session: the same session as the old SDK's, held apart and filled by the new SDK's login reply. */
public class NewSdkUserSession extends dormeTo.UserSession {
    private static final NewSdkUserSession INSTANCE = new NewSdkUserSession();

    public static NewSdkUserSession getInstance() {
        return INSTANCE;
    }
}
