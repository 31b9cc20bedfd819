/*
 * Thin static layer over analytics.AnalyticsAgent. Every onEvent overload ends in one
 * four-argument call with a null or given params map and a value of 0 unless one is passed. The
 * error forms send text, and the activity forms forward resume and pause.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsAgent;

/** The project's wrapper over the outside analytics SDK: events, errors and activity resume/pause. */
public class AnalyticsWrapper {
    public static void onEvent(Context context, String eventName) {
        AnalyticsAgent.onEvent(context, eventName, null, 0);
    }

    /**
     * Builds a one-entry map keyed by the event name itself: onEvent(ctx, "level", "3") sends
     * params {"level": "3"}.
     */
    public static void onEvent(Context context, String eventName, String value) {
        AnalyticsAgent.onEvent(context, eventName, Collections.singletonMap(eventName, value), 0);
    }

    public static void onEvent(Context context, String eventName, Map<String, String> params) {
        AnalyticsAgent.onEvent(context, eventName, params, 0);
    }

    public static void onEvent(Context context, String eventName, Map<String, String> params, int value) {
        AnalyticsAgent.onEvent(context, eventName, params, value);
    }

    /**
     * The Throwable is turned into its full stack trace text before it is reported.
     */
    public static void reportError(Context context, Throwable error) {
        AnalyticsAgent.reportError(context, Log.getStackTraceString(error));
    }

    public static void reportError(Context context, String error) {
        AnalyticsAgent.reportError(context, error);
    }

    /**
     * The context-free form takes its context from SdkContext.getContext().
     */
    public static void reportError(String error) {
        AnalyticsAgent.reportError(SdkContext.getContext(), error);
    }

    public static void onResume(Activity activity) {
        AnalyticsAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        AnalyticsAgent.onPause(activity);
    }
}
