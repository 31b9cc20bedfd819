/*
 * Session begin, heartbeat and end callbacks from a tracker. Reports after the begin carry the
 * session id and begin time, so an implementer can tie ends, heartbeats and activity times to one
 * session.
 */
package IxsaTix;

import android.app.Activity;

/** What the session tracker reports: app pause, activity resume/pause, session begin and end, heartbeats, activity time. */
public interface SessionListener {
    void onAppPaused();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onSessionBegin();

    void onSessionEnd(String sessionId, long sessionBeginTime, long duration);

    void onHeartbeat(String sessionId, long sessionBeginTime, long lastTickTime, long diff);

    void onActivityTime(String sessionId, long sessionBeginTime, String activityName, long activityStartTime, long duration);
}
