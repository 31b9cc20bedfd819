/*
 * Holds one application Context statically; getContext returns null until init stores one, and
 * each init call replaces it.
 */
package AlnoVel;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;

    public static Context getContext() {return appContext;}

    public static void init(Context applicationContext) {appContext = applicationContext;}
}
