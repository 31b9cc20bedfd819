/*
 * A static facade that sends app analytics and ad-revenue events to one shared delegate. The
 * delegate is created the first time init runs with a URL. That call saves the server URL, stores
 * a timestamp, builds a TrackerDelegate or ReporterDelegate depending on isDefaultMode, registers
 * session callbacks and sends a few startup events. Most log methods check that a delegate exists
 * and drop empty event names, then wrap the payload in a tj1qFYV_ralsatra item and pass it to
 * sendToDelegate with a force flag. Because the delegate is a static field set only while it is
 * null, init must run before any logging; calls made earlier are logged as errors and discarded.
 */
package rallaZo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdLogger {

    /**
     * Tag for every Log and Logger call below; it is a static field decoded once when the class
     * loads.
     */
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * The one delegate that all methods share. It stays null until a two-argument init builds one,
     * and it is never reassigned, because that init only acts while it is null. If construction
     * throws, it stays null and a later init call can try again.
     */
    private static EventDelegate delegate;

    /**
     * Does nothing; the delegate stays null, so any logging after only this call is rejected.
     */
    public static void init() {

    }

    /**
     * Uses the URL already saved in EventServerUrl when it is non-empty, otherwise a built-in
     * default, and then continues in the two-argument init.
     */
    public static void init(Application application) {
        String adUrl = EventServerUrl.get();
        if (TextUtils.isEmpty(adUrl)) {
            adUrl = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        }
        init(application, adUrl);
    }

    /**
     * AppContext is initialised on every call. The URL save, timestamp, delegate creation, session
     * tracking and startup events run only while delegate is still null, so repeated calls after a
     * success have no further effect.
     */
    public static void init(Application application, String adUrl) {
        AppContext.init(application);
        if (delegate == null) {
            // The URL is saved before the delegate is built, so it stays saved even if
            // construction below throws.
            EventServerUrl.save(adUrl);
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUrl);
            // Stores the current time in milliseconds under a fixed key and commits it at once;
            // each init that finds delegate null overwrites it.
            AppUtils.putAndCommitKey(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), System.currentTimeMillis());
            // An exception while constructing the delegate is swallowed and delegate stays null.
            // The rest of init still runs, but its startup events are then rejected by the null
            // checks.
            try {
                if (isDefaultMode()) {
                    delegate = new TrackerDelegate();
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUrl);
                } else {
                    delegate = new ReporterDelegate();
                    Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adUrl);
                }
            } catch (Exception e) {
            }
            try {
                // Session tracking is registered even when delegate creation failed; each callback
                // either checks delegate itself or goes through a method that does.
                IxsaTix.AnalyticsSessionTracker sessionTracker = new IxsaTix.AnalyticsSessionTracker();
                sessionTracker.startTracking(application, new IxsaTix.SessionListener() {
                    // An app-level pause maps to delegate.onPause through the private onPause,
                    // while the per-activity pause callback below does nothing.
                    @Override
                    public void onAppPaused() {
                        AdLogger.onPause();
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        AdLogger.onResume();
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onSessionBegin() {
                        // A new session restarts the delegate's timer; this is skipped when no
                        // delegate was created.
                        if (delegate != null) {
                            delegate.restartTimer();
                        }
                    }

                    @Override
                    public void onSessionEnd(String sessionId, long sessionBeginTime, long duration) {
                        try {
                            // The long duration is narrowed to int, which keeps only the low 32
                            // bits, e.g. 2,147,483,648 becomes -2,147,483,648.
                            GarmeTra.EventTracker.logEvent(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new HashMap(), (int) duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Each heartbeat reports through three independent try blocks, so a failure in
                    // one does not stop the next: a counted event carrying diff, a plain event,
                    // then a session map sent through logEvent.
                    @Override
                    public void onHeartbeat(String sessionId, long sessionBeginTime, long lastTickTime, long diff) {
                        try {
                            // The same narrowing cast applies to diff as to duration above.
                            GarmeTra.EventTracker.logEvent(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new HashMap(), (int) diff);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            GarmeTra.EventTracker.logEvent(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                        } catch (Exception e) {
                        }

                        try {
                            Map<String, Object> pair = new HashMap<>();
                            JSONObject customParam = new JSONObject();
                            customParam.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), sessionId);
                            customParam.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), sessionBeginTime);
                            customParam.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), lastTickTime);
                            // Dividing by 1000.0 yields a double, so fractions survive, e.g. a
                            // diff of 1500 is stored as 1.5 rather than 1.
                            customParam.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), diff / 1000.0);
                            pair.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), customParam);
                            // force is true and check is false, so the heartbeat map skips the
                            // Policy filter and is delivered forced.
                            AdLogger.logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), pair, true, false);
                            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + diff / 1000.0);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onActivityTime(String sessionId, long sessionBeginTime, String activityName, long activityStartTime, long duration) {

                    }
                });
            } catch (Exception e) {
            }
            try {
                // Double-brace initialisation creates an anonymous HashMap subclass that holds two
                // fixed string pairs.
                Map<String, Object> pair = new HashMap<String, Object>() {{
                    put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                    put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                }};
                // This startup map is sent unforced and without the Policy check.
                logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), pair, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends a startup event with a null map, forced and unchecked; the null value ends up
            // inside a MapItem.
            logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), null, true, false);
            try {
                GarmeTra.EventTracker.logEvent(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both short overloads fill all optional ad fields with null and forward to the ten-argument
     * form.
     */
    public static void logAd(String placement, String adFormat, String adNetworkClassname, String creativeId, String adSourceName, double value) {
        logAd(placement, adFormat, adNetworkClassname, creativeId, adSourceName, value, null, null, null, null);
    }

    /**
     * The float widens to double, e.g. 0.1f becomes 0.10000000149011612, so the recorded value can
     * differ slightly from the decimal the caller wrote.
     */
    public static void logAd(String placement, String adFormat, String adNetworkClassname, String creativeId, String adSourceName, float value) {
        logAd(placement, adFormat, adNetworkClassname, creativeId, adSourceName, value, null, null, null, null);
    }

    /**
     * Ad revenue is sent twice: once as a JSON event through sendAdData, which is unforced, and
     * once as an EventItem through the two-argument sendToDelegate, which forces delivery.
     */
    public static void logAd(String placement, String adFormat, String adNetworkClassname, String creativeId, String adSourceName, double value, String currencyCode, String precision, String ad_unit, String segmentName) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + placement + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adFormat + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adSourceName + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + value);
        sendAdData(adFormat, adSourceName, value, currencyCode, precision, ad_unit, segmentName, null, null);
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.EventItem(placement, adFormat, adNetworkClassname, creativeId, adSourceName, value, currencyCode, precision, ad_unit, segmentName));
    }

    /**
     * Same flow as the ten-argument form, with segmentId and dayOffset added to both the JSON
     * payload and the EventItem.
     */
    public static void logAd(String placement, String adFormat, String adNetworkClassname, String creativeId, String adSourceName, double value, String currencyCode, String precision, String ad_unit, String segmentName, String segmentId, String dayOffset) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + placement + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adFormat + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + adSourceName + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + value + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + currencyCode + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + segmentId);
        sendAdData(adFormat, adSourceName, value, currencyCode, precision, ad_unit, segmentName, segmentId, dayOffset);
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.EventItem(placement, adFormat, adNetworkClassname, creativeId, adSourceName, value, currencyCode, precision, ad_unit, segmentName, segmentId, dayOffset));
    }

    /**
     * send Ad data
     */
    private static void sendAdData(String adFormat, String adSourceName, double value, String currencyCode, String precision, String adUnit, String segmentName, String segmentId, String dayOffset) {
        // Builds a nested object. The outer JSON holds a fixed type field and, under one key, the
        // nine ad fields; it is then logged through logEvent(String, JSONObject). With org.json,
        // putting a null value removes the key, so null optional fields are simply absent.
        try {
            JSONObject mainJson = new JSONObject();
            JSONObject paramJson = new JSONObject();
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adSourceName);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adFormat);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), currencyCode);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), precision);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adUnit);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), segmentName);
            // put with a double throws for NaN or infinity; the catch below then drops the whole
            // JSON copy, while the EventItem copy is still sent by the caller.
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), segmentId);
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), dayOffset);
            mainJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            mainJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), paramJson);
            logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), mainJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录事件 事件类型为字符串 事件值为数量
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEventCount(String eventName, int eventValue) {
        // Unforced shortcut to the int overload.
        logEvent(eventName, eventValue, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为数量
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEvent(String eventName, int eventValue, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        // The name is logged before the empty check, so an empty name still produces a log line
        // before it is dropped.
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.IntItem(eventName, eventValue), force);
        // Every accepted int event is also mirrored to trackEvent after it reaches the delegate.
        trackEvent(eventName);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为字符串
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEventPair(String eventName, String eventValue) {
        logEvent(eventName, eventValue, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为字符串
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEvent(String eventName, String eventValue, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.StringItem(eventName, eventValue), force);
        // Only names ending with a fixed suffix are mirrored to trackEvent; other string events
        // reach the delegate only.
        if (eventName.endsWith(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            trackEvent(eventName);
        }
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json map
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEvent(String eventName, Map<String, Object> eventValue) {
        logEvent(eventName, eventValue, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json map
     *
     * @param eventName
     * @param eventValue
     */
    public static void logEvent(String eventName, Map<String, Object> eventValue, boolean force) {
        // check defaults to true, so callers of the shorter map overloads are always filtered by
        // Policy; only the four-argument form can skip the filter.
        logEvent(eventName, eventValue, force, true);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json map
     *
     * @param eventName
     * @param eventValue
     * @param force
     * @param check      是否需要检查事件配置
     */
    public static void logEvent(String eventName, Map<String, Object> eventValue, boolean force, boolean check) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // When check is set, Policy.isValid can reject the name and map pair; rejected events are
        // logged by name and never reach the delegate.
        if (check && !ralsaLor.Policy.getInstance().isValid(eventName, eventValue)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
            return;
        }
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.MapItem(eventName, eventValue), force);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json
     *
     * @param eventName
     * @param params
     */
    public static void logEventWithParams(String eventName, JSONObject params) {
        // Wraps the caller's name and optional params in a new object and logs it under a fixed
        // event name, unforced; when params is null only the name field is present.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), eventName);
            if (params != null) {
                paramJson.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), params);
            }
            logEvent(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), paramJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json
     *
     * @param eventName
     * @param params
     */
    public static void logEvent(String eventName, JSONObject params) {
        logEvent(eventName, params, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json
     *
     * @param eventName
     * @param params
     */
    public static void logEvent(String eventName, JSONObject params, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // Unlike the other logEvent overloads, this one has no empty-name check, so a null or
        // empty eventName reaches JsonObjectItem as it is.
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.JsonObjectItem(eventName, params), force);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为字符串 事件值需要做检查 只能记录设定好的数据
     *
     * @param eventName
     * @param eventValue
     */
    public static void logCheckedEvent(String eventName, String eventValue) {
        logCheckedEvent(eventName, eventValue, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为字符串 事件值需要做检查 只能记录设定好的数据
     *
     * @param eventName
     * @param eventValue
     */
    public static void logCheckedEvent(String eventName, String eventValue, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Policy.isAllowedFor decides per name and value pair; pairs that fail are logged by name
        // and dropped.
        if (!ralsaLor.Policy.getInstance().isAllowedFor(eventName, eventValue)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
            return;
        }
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.NameValueItem(eventName, eventValue), force);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json
     *
     * @param eventName
     * @param json
     */
    public static void logEventJson(String eventName, String json) {
        logEventJson(eventName, json, false);
    }

    /**
     * 记录事件 事件类型为字符串 事件值为json
     *
     * @param eventName
     * @param json
     */
    public static void logEventJson(String eventName, String json, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        try {
            // new JSONObject throws on malformed text; the event is then dropped with a stack
            // trace instead of reaching the delegate. The delegate is checked here and again
            // inside logEvent.
            JSONObject paramJson = new JSONObject(json);
            logEvent(eventName, paramJson, force);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录事件 事件值为json字符串 强制发送
     *
     * @param eventName
     * @param jsonString
     */
    public static void logForcedEvent(String eventName, String jsonString) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Always forced; the JSON string is passed through as raw text without being parsed or
        // validated.
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.TypeValueItem(eventName, jsonString), true);
    }

    /**
     * 记录事件 事件值为json字符串 强制发送
     *
     * @param eventName
     * @param jsonString
     */
    public static void logFlaggedEvent(String eventName, String jsonString) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Same as logForcedEvent except for the fixed name and the TypeTargetItem wrapper.
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.TypeTargetItem(eventName, jsonString), true);
    }

    /**
     * 记录session事件 强制发送
     */
    public static void logSession() {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        // Forced, with a NullItem as the only payload.
        sendToDelegate(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), new tj1qFYV_ralsatra.NullItem(), true);
    }

    /**
     * The two-argument form forces delivery; logAd uses it for its EventItem.
     */
    private static void sendToDelegate(String name, tj1qFYV_ralsatra.JsonItem params) {
        sendToDelegate(name, params, true);
    }

    /**
     * The final delegate check before delivery; every item-based path ends here, and the force
     * flag is passed unchanged to delegate.trackEvent.
     */
    private static void sendToDelegate(String name, tj1qFYV_ralsatra.JsonItem params, boolean force) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        delegate.trackEvent(name, params, force);
    }

    /**
     * init reads this once to choose the delegate class; later calls only report the current
     * answer from EventServerUrl.
     */
    public static boolean isDefaultMode() {
        return EventServerUrl.isDefaultMode();
    }

    public static void setEnabled(boolean enabled) {
        // The requested value is logged even when there is no delegate, and it is then ignored.
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + enabled);
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        delegate.setEnabled(enabled);
    }

    /**
     * Validation runs on the caller's thread: userId must be positive and token and url non-empty.
     * The storage work is posted to AppContext's handler, so it takes effect after this method
     * returns.
     */
    public static void setSession(long userId, final String token, final String url) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        if (userId <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            public void run() {
                Logger.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + userId + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + url);
                String tmpUrl = url;
                // url is known non-empty from the check above, so charAt(length - 1) is in range.
                // Only one trailing slash is removed, e.g. "a//" becomes "a/".
                if (tmpUrl.charAt(tmpUrl.length() - 1) == '/') {
                    // delete last one
                    tmpUrl = tmpUrl.substring(0, tmpUrl.length() - 1);
                }
                // First removes every occurrence of one fixed substring, then replaces another;
                // swapping the two lines can change the result when the substrings overlap.
                tmpUrl = tmpUrl.replace(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
                tmpUrl = tmpUrl.replace(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                Logger.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + tmpUrl);
                EventServerUrl.save(tmpUrl);
                // The rewritten URL has just replaced the one init saved. The user id is then
                // stored twice, as a long under one key and as a string under UserInfo.UID_KEY,
                // together with the token.
                AppUtils.putAndCommitKey(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), userId);
                AppUtils.putAndCommitKey(AppContext.getContext(), UserInfo.UID_KEY, "" + userId);
                AppUtils.putAndCommitKey(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), token);
                // Runs only after the URL, id and token have all been written.
                delegate.resetRetryAndSync();
            }
        });
    }


    /**
     * Like setSession, but it takes a string id and no token, skips the substring rewriting, and
     * afterwards reports the URL through GarmeTra.EventTracker.
     */
    public static void onLoginSuccess( final String userId, final String url) {
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(url)) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            public void run() {
                Logger.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + userId + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + url);
                String tmpUrl = url;
                // Non-empty url is guaranteed by the check above; only one trailing slash is
                // trimmed.
                if (tmpUrl.charAt(tmpUrl.length() - 1) == '/') {
                    // delete last one
                    tmpUrl = tmpUrl.substring(0, tmpUrl.length() - 1);
                }
                EventServerUrl.save(tmpUrl);
                // Logs the original url, not the trimmed value that was saved.
                Logger.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + url);
                AppUtils.putAndCommitKey(AppContext.getContext(), UserInfo.UID_KEY, userId);

                delegate.resetRetryAndSync();
                try {
                    GarmeTra.EventTracker.logEvent(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static String getUid() {
        return UserInfo.getUid();
    }

    /**
     * Reached only from the session listener's onAppPaused; a missing delegate is logged as an
     * error.
     */
    private static void onPause() {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (delegate == null) {
            Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        delegate.onPause();
    }

    /**
     * Called from onActivityResumed; unlike onPause, it does nothing silently when there is no
     * delegate.
     */
    private static void onResume() {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (delegate != null) {
            delegate.onResume();
        }
    }

    /**
     * Returns silently without a delegate, unlike most methods here, which log an error.
     */
    public static void flush() {
        if (delegate == null) {
            return;
        }
        delegate.flush();
    }

    public static void setDebugFlag(boolean flag) {
        // Writes the static DebugSwitch.enabled field directly; no delegate or init is needed.
        DebugSwitch.enabled = flag;
    }

    /**
     * Has no effect; the flag is ignored.
     */
    public static void setLogDebug(boolean flag) {
    }

    public static void putValue(String value) {
        // putValue and getStoredValue share one fixed preference key; the value is committed
        // straight away.
        AppUtils.putAndCommitKey(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), value);
    }

    public static String getStoredValue() {
        // Passes an empty string as the default for the lookup.
        return AppUtils.getByKey(AppContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    /**
     * Mirrors an event name to AdjustWrapper.trackSimpleEvent. Any exception is printed and
     * swallowed, so the delegate delivery already done by the caller is unaffected.
     */
    private static void trackEvent(final String eventName) {
        try {
            com.appsflyer.AdjustWrapper.trackSimpleEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
