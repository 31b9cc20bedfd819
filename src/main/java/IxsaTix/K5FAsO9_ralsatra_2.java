package IxsaTix;

import android.app.Application;

/** The session tracker under the name that the analytics facade starts it by. */
public class K5FAsO9_ralsatra_2 extends AppSessionTracker {
    public void K5FAsO9_ralsatra(Application application, renriTia_2 listener) {
        start(application, listener);
    }
}
