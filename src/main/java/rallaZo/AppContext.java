/*
 * Holds one process-wide Context, set by init, and a Handler bound to the main looper; getContext
 * returns null until init runs.
 */
package rallaZo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        AppContext.context = context;
    }
}
