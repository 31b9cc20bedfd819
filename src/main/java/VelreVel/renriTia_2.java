package VelreVel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.URyhRWi_ralsatra_2;

public class renriTia_2 {

    public static Application getContext() {
        return URyhRWi_ralsatra_2.getContext();
    }

    public static boolean velriMex() {
        return URyhRWi_ralsatra_2.velriMex();
    }

    public static Handler getHandler() {
        return URyhRWi_ralsatra_2.getHandler();
    }

    public static Activity getCurrentActivity() {
        return URyhRWi_ralsatra_2.tfX5IjF_ralsatra();
    }

    public static boolean renriTia(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

}
