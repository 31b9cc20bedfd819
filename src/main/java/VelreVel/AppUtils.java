/*
 * Static helpers: four pass straight through to SdkContext for the application, the first-launch
 * flag, the handler and the current activity, and one tests the debuggable flag of a context's
 * application info.
 */
package VelreVel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.SdkContext;

public class AppUtils {

    public static Application getContext() {
        return SdkContext.getContext();
    }

    public static boolean isFirstLaunch() {
        return SdkContext.isFirstLaunch();
    }

    public static Handler getHandler() {
        return SdkContext.getHandler();
    }

    public static Activity getCurrentActivity() {
        return SdkContext.getActivity();
    }

    public static boolean isDebuggable(Context context) {
        // Masks the flags bitfield with FLAG_DEBUGGABLE, so any nonzero result means the app is
        // debuggable; a null context throws NullPointerException.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

}
