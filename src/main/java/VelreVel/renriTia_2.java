package VelreVel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.SdkContext;

public class renriTia_2 {

    public static Application getContext() {
        return SdkContext.getContext();
    }

    public static boolean velriMex() {
        return SdkContext.isFirstLaunch();
    }

    public static Handler getHandler() {
        return SdkContext.getHandler();
    }

    public static Activity getCurrentActivity() {
        return SdkContext.getActivity();
    }

    public static boolean renriTia(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

}
