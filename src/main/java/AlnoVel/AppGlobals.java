/*
 * Keeps static references to an application Context, an Activity and a main-looper Handler; each
 * getter returns null until the matching init overload runs.
 */
package AlnoVel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppGlobals {
    private static Context appContext;
    private static Activity activity;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {return appContext;}

    public static Handler getHandler() {return HANDLER; }

    public static void init(Context applicationContext) {appContext = applicationContext;}

    /**
     * Overload resolution sends an Activity argument here, not to init(Context), so passing an
     * Activity never sets appContext.
     */
    public static void init(Activity activity) {AppGlobals.activity = activity;}

    public static Activity getActivity() {return activity;}
}
