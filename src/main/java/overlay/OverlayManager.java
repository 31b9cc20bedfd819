/*
 * Eager singleton that only stores the activity and container given to init(); both stay null
 * until it is called, and a later call replaces them.
 */
package overlay;

import android.app.Activity;
import android.view.ViewGroup;

/** The root for views laid over the game: the game activity and the container of its game view. */
public class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private Activity activity;
    private ViewGroup container;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
}
