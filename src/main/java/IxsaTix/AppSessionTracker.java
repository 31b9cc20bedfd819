/*
 * Tracks Android app usage sessions through activity lifecycle callbacks and a registered
 * broadcast receiver, and reports session begin and end, per-activity times and periodic
 * heartbeats to a SessionListener. start must run once: it resets the time base, registers the
 * receiver and callbacks, begins a session and posts the heartbeat runnable on the AppContext
 * handler. A resume stamps the activity's start time and restarts or renews the session. A pause
 * reports that activity's time plus a heartbeat. The stop that brings the started count to zero
 * ends the session. The callbacks, the receiver and the tick runnable all read and write
 * sessionActive, newSession, lastTickTime and sessionId.
 */
package IxsaTix;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import K5FAsO9_ralsatra.HiddenStrings;
import rallaZo.AppUtils;
import rallaZo.AppContext;
import rallaZo.AdLogger;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppSessionTracker {

    private final String TAG = HiddenStrings.decode(new byte[]{}, "");
    private boolean DEBUG = false;

    /**
     * Static, so once start completes, every later start on any instance of this class logs and
     * returns. It is set only after all setup has run.
     */
    private static boolean initialized;

    /**
     * Cleared by endSession and set by initSessionState. It gates the self-rescheduling tick
     * runnable and reportActivity.
     */
    private boolean sessionActive = true; // true while a session is in progress

    /**
     * When true, initSessionState mints a new sessionId and sessionBeginTime. When false, the
     * current id carries on into the restarted session.
     */
    private boolean newSession = true;
    private boolean pendingFlag = false;
    private boolean unusedFlag = false;

    private long sessionStartTime = 0L;
    private long elapsedBaseTime = SystemClock.elapsedRealtime();
    private long wallBaseTime = System.currentTimeMillis();
    private android.app.Activity currentActivity;
    private List<Activity> startedActivities = null;
    /**
     * Incremented on each activity start and decremented on each stop. Reaching exactly zero on a
     * stop ends the session.
     */
    private int startedCount = 0;
    private ActionReceiver receiver;
    private SessionListener listener;
    private String sessionId = HiddenStrings.decode(new byte[]{}, "");
    private long sessionBeginTime = 0L;
    private final Random random = new Random();
    // 心跳循环
    private long lastTickTime = 0L;
    /**
     * Heartbeat period. 30 gives a 30000 ms post delay, and checkSessionTimeout treats a gap over
     * (30 + 10) * 1000 = 40000 ms as an expired session.
     */
    private long tickIntervalSeconds = 30L;
    /**
     * Keyed by activity class name, so two live instances of one class share an entry and a later
     * resume overwrites the earlier start time.
     */
    private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();
    public void start(Context context, SessionListener listener) {
        if (initialized) {
            Log.e(TAG, HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        resetTimeBase();

        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(HiddenStrings.decode(new byte[]{}, ""));
        filter.addAction(HiddenStrings.decode(new byte[]{}, ""));
        filter.addAction(HiddenStrings.decode(new byte[]{}, ""));
        // RECEIVER_NOT_EXPORTED needs API 33 or higher. It stops other apps from delivering these
        // actions; older releases take the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
        // The cast holds because the application context of an app process is its Application
        // object.
        Application instance = (Application) context.getApplicationContext();
        DEBUG = isDebuggable(context);

        if (startedActivities != null) {
            startedActivities.clear();
        }
        startedActivities = new LinkedList<Activity>();
        // The listener is assigned before beginSession so that onSessionBegin reaches it.
        this.listener = listener;

        beginSession();

        registerLifecycleCallbacks(instance);
        AppContext.getHandler().postDelayed(tickRunnable, tickIntervalSeconds * 1000L);
        initialized = true;
    }

    private void registerLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                log(HiddenStrings.decode(new byte[]{}, "") + activity.getComponentName()
                        .getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(HiddenStrings.decode(new byte[]{}, "") + activity.getComponentName()
                        .getClassName());
                startedCount++;
            }


            @Override
            public void onActivityResumed(Activity activity) {

                try {
                    if ( listener != null)
                        listener.onActivityResumed(activity);
                    Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                    // Absent key yields 0, so the diff then equals the current epoch milliseconds,
                    // far above 30 s, and the resume counts as a new session.
                    long lastTick = AppUtils.getByKey(AppContext.getContext(), HiddenStrings.decode(new byte[]{}, ""), 0L);
                    long diff = System.currentTimeMillis() - lastTick;
                    Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + diff);
                    // Example: a diff of 45000 exceeds 30000, so the events are logged, the key is
                    // rewritten and newSession becomes true. A diff of 5000 leaves newSession
                    // false, so a restart keeps the old sessionId.
                    newSession = false;
                    // more than 30 seconds since the last pause counts as a new session
                    if (diff > 30 * 1000) {
                        AdLogger.logEvent(HiddenStrings.decode(new byte[]{}, ""), null, true, false);
                        AppUtils.putAndCommitKey(AppContext.getContext(), HiddenStrings.decode(new byte[]{}, ""), System.currentTimeMillis());
                        try {
                            GarmeTra.EventTracker.logEvent(AppContext.getContext(), HiddenStrings.decode(new byte[]{}, ""));
                            Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String clsName = activity.getComponentName().getClassName();
                log(HiddenStrings.decode(new byte[]{}, "") + clsName);
                // This stamp is taken back out by recordActivityDuration when the same class
                // pauses.
                activityStartTimes.put(clsName, getCurrentTimeMillis());
                // After the last stop has ended the session, the next resume begins a new one. The
                // gap check above decides whether it gets a new id.
                if (!sessionActive) {
                    beginSession();
                }
                // Right after beginSession, lastTickTime equals now, so this only fires for a
                // session that stayed active but missed heartbeats for over 40 s.
                checkSessionTimeout();

                if (startedCount < 0) {
                    startedCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if ( listener != null)
                        listener.onActivityPaused(activity);
                    Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                    AppUtils.putAndCommitKey(AppContext.getContext(), HiddenStrings.decode(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {
                }
                String clsName = activity.getComponentName().getClassName();
                log(HiddenStrings.decode(new byte[]{}, "") + clsName);
                // Reports the activity's time and then always fires a heartbeat through tick.
                recordActivityDuration(clsName);
                if (listener != null) {
                    listener.onAppPaused();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(HiddenStrings.decode(new byte[]{}, "") + activity.getComponentName()
                        .getClassName());

                startedCount--;
                if (startedCount == 0) {
                    endSession(HiddenStrings.decode(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(HiddenStrings.decode(new byte[]{}, "") + activity.getComponentName()
                        .getClassName());
        }
    });
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void log(String message) {
        if (!DEBUG)
            return;
        Log.v(TAG, message);
    }

    private Activity topActivity() {
        if (startedActivities != null) {
            if (startedActivities.size() > 0) {
                return startedActivities.get(startedActivities.size() - 1);
            }
        }
        return null;
    }

    private boolean removeActivity(Activity activity) {
        if (startedActivities != null) {
            if (startedActivities.size() > 0) {
                return startedActivities.remove(activity);
            }
        }
        return false;
    }

    /**
     * Both clocks are sampled together, so getCurrentTimeMillis starts out equal to wall time.
     */
    private void resetTimeBase() {
        elapsedBaseTime = SystemClock.elapsedRealtime();
        wallBaseTime = System.currentTimeMillis();
    }

    // wall-clock time advanced by the monotonic clock since the last reset
    private long getCurrentTimeMillis() {
        // Example: wallBaseTime 1000000 and elapsedBaseTime 500 with elapsedRealtime now 2500
        // gives 1002000. Wall-clock changes after the reset do not shift it.
        return wallBaseTime + (SystemClock.elapsedRealtime() - elapsedBaseTime);
    }

    /**
     * The listener is told before initSessionState runs, so during onSessionBegin the previous
     * sessionId and start times are still in place.
     */
    private void beginSession() {
        log(HiddenStrings.decode(new byte[]{}, "") + sessionStartTime);

        if (listener != null) {
            listener.onSessionBegin();
        }

        initSessionState();

    }

    private void initSessionState() {
        sessionStartTime = getCurrentTimeMillis();
        // 基础种子
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        // 生成此次会话的 ID
        if (newSession) {
            // The start millis are joined with a number from 0 to 999 as decimal text. Example:
            // 1000000 and 42 give "100000042".
            sessionId = sessionStartTime + "" + random.nextInt(1000);
            sessionBeginTime = sessionStartTime;
        }

        // The first heartbeat of the session measures its diff from the session start.
        lastTickTime = sessionStartTime;
        sessionActive = true;

        scheduleTick();
    }

    private void checkSessionTimeout() {
        long now = getCurrentTimeMillis();
        // Example: a resume 45000 ms after the last tick exceeds 40000, so the id is renewed while
        // the session stays active, with no onSessionBegin call.
        if (now - lastTickTime > (tickIntervalSeconds + 10) * 1000L) {
            newSession = true;
            initSessionState();
        }
    }

    private void endSession(String reason) {
        // prevent duplicated end session behavior
        if (!sessionActive) {
            return;
        }
        long now = getCurrentTimeMillis();
        if (listener != null) {
            // sessionStartTime restarts on every initSessionState, while sessionBeginTime changes
            // only with a new id. The reported duration therefore covers the latest segment only.
            long duration = now - sessionStartTime;
            log(HiddenStrings.decode(new byte[]{}, "") + reason + HiddenStrings.decode(new byte[]{}, "") + duration);
            listener.onSessionEnd(sessionId, sessionBeginTime, duration);
        }
        sessionActive = false;
    }

    private void recordActivityDuration(String activityName) {
        try {
            if (!TextUtils.isEmpty(activityName)) {
                // A missing entry makes remove return null, and unboxing it throws
                // NullPointerException. The catch swallows it, so nothing is reported but tick
                // still runs.
                long start = activityStartTimes.remove(activityName);
                long duration = getCurrentTimeMillis() - start;

                if (listener != null) {
                    reportActivity(sessionId, sessionBeginTime, activityName, start, duration);
                }
            }
        } catch (Exception e) {
        }
        tick();
    }

    private void reportActivity(String sessionId, long sessionBeginTime, String activityName, long activityStartTime, long duration) {
        // Activity times are dropped once the session has ended.
        if (!sessionActive) {
            return;
        }
        listener.onActivityTime(sessionId, sessionBeginTime, activityName, activityStartTime, duration);
    }

    // reports the time since the last heartbeat and schedules the next one
    private void tick() {
        // Called directly from pause and the receiver, this runs even when the session is
        // inactive. Only tickRunnable checks sessionActive.
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        try {
            long now = getCurrentTimeMillis();
            if (listener != null) {
                long diff = now - lastTickTime;
                listener.onHeartbeat(sessionId, sessionBeginTime, lastTickTime, diff);
                // lastTickTime advances only when a listener exists, so consecutive heartbeat
                // diffs add up to the time covered.
                lastTickTime = now;
                Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + diff);
            }
        } catch (Exception e) {
            Log.e(TAG, HiddenStrings.decode(new byte[]{}, ""));
            e.printStackTrace();
        }

        // The next heartbeat is scheduled even if the listener threw.
        scheduleTick();
    }

    private void scheduleTick() {
        try {
            // Any pending tick is removed first, so this path leaves a single tickRunnable posted.
            // Handler failures are ignored.
            AppContext.getHandler().removeCallbacks(tickRunnable);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(tickRunnable, tickIntervalSeconds * 1000L);
        } catch (Exception e) {
        }
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // An ended session stops the chain of reposts. Heartbeats resume only when
            // initSessionState calls scheduleTick.
            if (!sessionActive) {
                return;
            }
            tick();
        }
    };

    private void unusedHook() {
    }

    private void unusedHook(Application application) {
    }

    /**
     * Dispatches on three action strings. The second sends a final heartbeat while the session is
     * active and then ends it, passing the action as the logged reason.
     */
    private class ActionReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwritten on every broadcast; only the current intent's action is compared below.
            action = intent.getAction();

            if (HiddenStrings.decode(new byte[]{}, "").equals(action)) {
                Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
            } else if (HiddenStrings.decode(new byte[]{}, "").equals(action)) {
                Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                if (sessionActive) {
                    tick();
                }
                endSession(action);
            } else if (HiddenStrings.decode(new byte[]{}, "").equals(action)) {
                // nothing to do for this action
            }
        }
    }

}
