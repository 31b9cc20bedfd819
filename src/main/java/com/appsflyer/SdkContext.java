/*
 * Process-wide static state: the Application, current Activity, a main-looper Handler, and launch
 * facts kept in preferences through obriRel.AppUtils. init stores the Application first because
 * the preference reads use getContext(), then computes newDay once and resets startTime, from
 * which getElapsedTime measures.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

public class SdkContext {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static boolean enabled;
    private static Application application;
    private static Activity currentActivity;
    private static boolean newDay = false;
    /**
     * Null means the preference has not been read yet; once set, it is reused for the rest of the
     * process.
     */
    private static Boolean firstLaunch = null;
    private static long startTime = System.currentTimeMillis();

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application app) {
        application = app;
        newDay = isNewDaySinceLastRun();
        // Called for its side effect of caching the flag and, on a first launch, storing false.
        isFirstLaunch();
        startTime = System.currentTimeMillis();
    }

    public static void setActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getActivity() {
        return currentActivity;
    }

    public static Application getContext() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean isNewDay() {
        return newDay;
    }

    public static boolean isFirstLaunch() {
        if (firstLaunch == null) {
            // A missing key defaults to true, so the first run counts as a first launch; the
            // stored false makes later processes read false.
            firstLaunch = obriRel.AppUtils.getByKey(getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), Boolean.valueOf(true));
            if (firstLaunch) {
                obriRel.AppUtils.putAndCommitKey(getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), false);
            }
        }

        return firstLaunch;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getElapsedTime() {
        return System.currentTimeMillis() - getStartTime();
    }

    // Compares the day number (UTC) of now with the stored last-run time and stores now when they differ.
    private static boolean isNewDaySinceLastRun() {
        long lastRunTime = obriRel.AppUtils.getByKey(getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), 0L);
        long now = System.currentTimeMillis();
        // Example: now of 1.5 days in ms gives today 1; a never-stored lastRunTime of 0 gives day
        // 0, so the first run counts as a new day.
        int today = (int)(now / DateUtils.DAY_IN_MILLIS);
        int lastRunDay = (int)(lastRunTime / DateUtils.DAY_IN_MILLIS);
        if (today != lastRunDay) {
            obriRel.AppUtils.putAndCommitKey(getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), now);
            return true;
        } else {
            return false;
        }
    }
}
