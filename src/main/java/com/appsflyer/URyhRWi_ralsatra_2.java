package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class URyhRWi_ralsatra_2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static boolean YZLug97_ralsatra;
    private static Application application;
    private static Activity currentActivity;
    private static boolean newDay = false;
    private static Boolean firstLaunch = null;
    private static long startTime = System.currentTimeMillis();

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application app) {
        application = app;
        newDay = isNewDaySinceLastRun();
        velriMex();
        startTime = System.currentTimeMillis();
    }

    public static void K5FAsO9_ralsatra(Activity activity) {
        currentActivity = activity;
    }

    public static Activity tfX5IjF_ralsatra() {
        return currentActivity;
    }

    public static Application getContext() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean URyhRWi_ralsatra() {
        return newDay;
    }

    public static boolean velriMex() {
        if (firstLaunch == null) {
            firstLaunch = obriRel.VelreVel_2.getByKey(getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), Boolean.valueOf(true));
            if (firstLaunch) {
                obriRel.VelreVel_2.putAndCommitKey(getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), false);
            }
        }

        return firstLaunch;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long OGCXIDz_ralsatra() {
        return System.currentTimeMillis() - getStartTime();
    }

    // Compares the day number (UTC) of now with the stored last-run time and stores now when they differ.
    private static boolean isNewDaySinceLastRun() {
        long lastRunTime = obriRel.VelreVel_2.getByKey(getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), 0L);
        long now = System.currentTimeMillis();
        int today = (int)((now) / 86400000L);
        int lastRunDay = (int)(lastRunTime / 86400000L);
        if (today != lastRunDay) {
            obriRel.VelreVel_2.putAndCommitKey(getContext(), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), now);
            return true;
        } else {
            return false;
        }
    }
}
