/*
 * Eager singleton that keeps the activity and layer passed to attach(); they are null before the
 * first call and replaced by each later one.
 */
package popup;

import android.app.Activity;
import android.view.ViewGroup;

/** The layer for popups: the activity's content view, attached on the first resume. */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private Activity activity;
    private ViewGroup layer;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, ViewGroup layer) {
        this.activity = activity;
        this.layer = layer;
    }
}
