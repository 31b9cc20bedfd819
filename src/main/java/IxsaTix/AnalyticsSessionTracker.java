/*
 * Adds no state: startTracking hands its arguments to the inherited start.
 */
package IxsaTix;

import android.app.Application;

/** The session tracker under the name that the analytics facade starts it by. */
public class AnalyticsSessionTracker extends AppSessionTracker {
    public void startTracking(Application application, SessionListener listener) {
        start(application, listener);
    }
}
