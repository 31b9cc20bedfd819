/*
 * Batches analytics events and posts them to the event server from a dedicated HandlerThread.
 * trackEvent appends to pendingRequests and asks for a sync every tenth event or when the caller
 * needs a callback; a 60-second main-thread timer also asks. requestSync collapses repeated asks
 * into one pending message. processPending needs a network, an app id and key, and a completed
 * initialize() that fetches the server time; it then drains the whole queue into a single batch.
 * New events are numbered upward from the largest server time seen, and failed batches or rejected
 * first attempts return to the head of the queue.
 */
package rallaZo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracker.TrackerConfig;

public class TrackerDelegate implements EventDelegate {

    private static String TAG = codec.StringCodec.decode(new byte[] {}, "");
    /**
     * Queue of unsent events. trackEvent and processPending both lock it, because they run on
     * different threads.
     */
    private final List<EventRecord> pendingRequests = new LinkedList<>();
    private HandlerThread handlerThread;
    private Handler handler;

    private boolean enabled = true;
    private final Map<String, List<EventRecord>> requestsByKey = new HashMap<>();
    private final Context mContext;
    /**
     * Counts events since the last triggered sync. It resets when a sync is triggered, not when
     * the queue drains.
     */
    private int pendingCount = 0;
    /**
     * Serialises the enabled check with a whole batch send.
     */
    private final Object lock = new Object();
    /**
     * Set only by a successful initialize(); until then, processPending tries to initialise
     * instead of sending.
     */
    private boolean initialized = false;
    // Flushes pending events and re-arms itself every 60 seconds.
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestSync();
            scheduleTimeout();
        }
    };

    private boolean isTestMode = false;
    long lastSentTime = 0;
    int retryCount = 0;
    /**
     * Request id sent with every batch. It starts at the current millisecond time and never falls
     * behind wall-clock time.
     */
    private long id = System.currentTimeMillis();

    /**
     * Largest server time seen, whether from init or from send responses. It is the base for new
     * sequence numbers and only ever grows.
     */
    private long maxServerTime = 0;

    public TrackerDelegate() {
        this.mContext = AppContext.getContext();
        this.isTestMode = SystemInfo.isDebuggable(mContext);
        // The thread and the timer start even without credentials, so events still queue. With an
        // app id above 0 and a non-empty key, initialize() runs at once on the constructing
        // thread.
        startThread();
        scheduleTimeout();
        long appId = TrackerConfig.getAppId();
        String devKey = TrackerConfig.getAppKey();
        if (appId <= 0 || TextUtils.isEmpty(devKey)) {
            return;
        }
        initialize();
    }

    @Override
    public void trackEvent(String eventName, tj1qFYV_ralsatra.JsonItem params, boolean needCallback) {

        synchronized (pendingRequests) {
            pendingCount += 1;
            EventRecord request = new EventRecord(eventName, params);
            pendingRequests.add(request);
        }

        Logger.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + eventName);
        // For example, the tenth call since the last sync, or any call with needCallback true,
        // posts a sync and resets the count.
        if (pendingCount >= 10 || needCallback) {
            pendingCount = 0;
            requestSync();
        }
    }

    public void sendMessage(int what) {
        // Removing first means several sync requests made before the handler runs produce a single
        // processPending call.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void requestSync() {
        // Message 1 is the only message the handler acts on.
        sendMessage(1);
    }

    private void scheduleTimeout() {
        // Removing before re-posting keeps only one timer running. Exceptions from
        // AppContext.getHandler() are swallowed, which leaves the timer unarmed.
        try {
            AppContext.getHandler().removeCallbacks(timeoutRunnable);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(timeoutRunnable, 60000L);
        } catch (Exception e) {
        }
    }

    private void cancelTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(timeoutRunnable);
        } catch (Exception e) {
        }
    }

    private void startThread() {
        // After construction, initialisation and all batch sends run on this looper one message at
        // a time, so two processPending calls never overlap.
        handlerThread = new HandlerThread(codec.StringCodec.decode(new byte[] {}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 1) {
                    processPending();
                }
            }
        };
    }

    private void processPending() {
        // When offline or without credentials, it returns and leaves events queued; the next timer
        // tick or sync tries again.
        if (!NetworkUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(TrackerConfig.getAppKey()) ||
                TrackerConfig.getAppId() <= 0) {
            Logger.v(TAG, codec.StringCodec.decode(new byte[] {}, "") );
            return;
        }

        // This pass only initialises. On success, initialize() posts a fresh sync itself, so
        // queued events go out on the following pass.
        if (!initialized) {
            initialize();
            return;
        }

        synchronized (lock) {
            // While disabled, events stay queued, and setEnabled(true) posts a sync.
            if (!enabled) {
                Log.v(TAG, codec.StringCodec.decode(new byte[] {}, ""));
                return;
            }

            List<EventRecord> requests;
            // Moves every pending event into a local list and empties the queue under its lock.
            // Events tracked while the batch is being sent wait for the next sync.
            synchronized (pendingRequests) {
                int size = pendingRequests.size();
                if (size == 0) {
                    return;
                } else {
                    requests = new LinkedList<>();
                    Iterator<EventRecord> it = pendingRequests.iterator();
                    while (it.hasNext()) {
                        EventRecord request = it.next();
                        requests.add(request);
                        it.remove();
                    }
                }
            }

            if (!requests.isEmpty()) {
                List<EventRecord> copy = new LinkedList<>(requests);
                boolean success = sendBatch(requests);
                if (!success) {
                    // Put the batch back at the head of the queue with fresh sequence numbers.
                    for (EventRecord request : copy) {
                        request.setSequence(0);
                        request.setSendCount(0);
                    }

                    synchronized (pendingRequests) {
                        // Inserting at index 0 puts the failed events, in their original order,
                        // ahead of any tracked in the meantime.
                        pendingRequests.addAll(0, copy);
                    }
                    requests.clear();
                }
            }
        }
    }

    /**
     * Returns false only when the post gets no reply, the reply code is non-zero, or building the
     * request JSON throws. The caller then requeues the whole batch.
     */
    private boolean sendBatch(List<EventRecord> requests) {
        long appId = TrackerConfig.getAppId();
        String appVer = SystemInfo.getVerName(AppContext.getContext());
        int versionCode = SystemInfo.getVerCode(AppContext.getContext());
        int curTime = AppUtils.getCurrentTime();

        JSONArray jsonArray = new JSONArray();
        JSONObject baseJson = new JSONObject();
        try {
            Iterator<EventRecord> it = requests.iterator();
            long serverTime = getServerTime();
            long curserverTime = serverTime;
            while (it.hasNext()) {
                EventRecord request = it.next();
                // Counts this attempt; handleResponse treats a count of 1 as a first attempt.
                request.setSendCount(request.getSendCount() + 1);
                // Events without a sequence are numbered consecutively after maxServerTime. With
                // maxServerTime 1000 and three new events, they get 1001, 1002 and 1003, and
                // maxServerTime ends at 1003. Events already numbered keep their sequence.
                if (request.getSequence() == 0) {
                    serverTime += 1;
                    updateServerTime(serverTime);
                    request.setSequence(serverTime);
                }
                // curserverTime ends as the last event's sequence and goes into the batch header.
                curserverTime = request.getSequence();
                JSONObject json = new JSONObject();
                json.put(codec.StringCodec.decode(new byte[] {}, ""), request.getSequence());
                json.put(codec.StringCodec.decode(new byte[] {}, ""), request.getName());
                json.put(codec.StringCodec.decode(new byte[] {}, ""), request.getCreatedTime());
                json.put(codec.StringCodec.decode(new byte[] {}, ""), request.getParams().toJSONObject());
                jsonArray.put(json);
            }

            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), appId);
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), TrackerConfig.getAppKey());
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), curserverTime);
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), curTime);
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), appVer);
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), versionCode);
            // The events array is added as a JSON string, not as a nested array.
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), jsonArray.toString());
            // id grows by one per batch but jumps to the current time if it lags: id 5000 at time
            // 9000 becomes 9000, while id 9000 at time 8000 becomes 9001.
            id += 1;
            long t = System.currentTimeMillis();
            if (id < t) {
                id = t;
            }
            baseJson.put(codec.StringCodec.decode(new byte[] {}, ""), id);
            Log.d(TAG, codec.StringCodec.decode(new byte[] {}, "") + curserverTime + codec.StringCodec.decode(new byte[] {}, "") + id);

            String postData = baseJson.toString();
            if (Logger.isEnabled()) {
                Logger.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + postData);
            }

            // Posts to the send path on the stored base address; buildUrl gives an empty string if
            // building the address throws.
            String url = buildUrlForSend("");
            String result = GarmeTra.HttpHelper.post(url, postData);
            if (Logger.isEnabled()) {
                Logger.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + result);
            }
            // A null reply is logged through EventTracker and reported as failure, so
            // processPending requeues the batch.
            if (null == result) {
                try {
                    GarmeTra.EventTracker.logInfo(AppContext.getContext(), codec.StringCodec.decode(new byte[] {}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            // A response that cannot be handled still counts as delivered.
            try {
                JSONObject responseJson = new JSONObject(result);
                long code = responseJson.getLong(codec.StringCodec.decode(new byte[] {}, ""));
                // A non-zero code sends the whole batch back to the queue.
                if (code != 0) {
                    return false;
                }
                responseJson = responseJson.getJSONObject(codec.StringCodec.decode(new byte[] {}, ""));
                handleResponse(responseJson, requests);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads the server time, one string field and a per-event result array. Each entry with result
     * -1 is matched to the batch by sequence. A match on its first attempt is reset and requeued
     * at the head of the queue; a match on a later attempt is not requeued and leaves the queue
     * for good.
     */
    private void handleResponse(JSONObject responseJson, List<EventRecord> requests) {
        try {
            long time = responseJson.getLong(codec.StringCodec.decode(new byte[] {}, ""));
            // The value is unused, but a missing field throws, which skips everything below,
            // including the server-time update.
            responseJson.getString(codec.StringCodec.decode(new byte[] {}, ""));
            JSONArray jsonArray = responseJson.getJSONArray(codec.StringCodec.decode(new byte[] {}, ""));
            List<EventRecord> badArray = new LinkedList<>();
            if (jsonArray != null && jsonArray.length() > 0 && requests != null && requests.size() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject event = jsonArray.getJSONObject(i);
                    long serverTime = event.getLong(codec.StringCodec.decode(new byte[] {}, ""));
                    int result = event.getInt(codec.StringCodec.decode(new byte[] {}, ""));
                    if (result == -1) {
                        Log.d(TAG, codec.StringCodec.decode(new byte[] {}, "") + serverTime);
                        for (EventRecord request : requests) {
                            if (request.getSequence() == serverTime) {
                                Log.d(TAG, codec.StringCodec.decode(new byte[] {}, "") + serverTime + codec.StringCodec.decode(new byte[] {}, "") + request.getSendCount());
                                if (request.getSendCount() == 1) {
                                    request.setSequence(0);
                                    request.setSendCount(0);
                                    badArray.add(request);
                                }
                            }
                        }
                    }
                }
            }
            // Raises maxServerTime to the server's time, so the next new sequence starts above it.
            updateServerTime(time);

            if (!badArray.isEmpty()) {
                synchronized (pendingRequests) {
                    // Rejected first attempts go back ahead of the queue and get fresh sequences
                    // on the next send.
                    pendingRequests.addAll(0, badArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeExpired(List<EventRecord> requests, int curTime) {
        Iterator<EventRecord> it = requests.iterator();
        while (it.hasNext()) {
            EventRecord request = it.next();
            if (request.getSequence() != 0 && curTime >= request.getSequence()) {
                Log.d(TAG, codec.StringCodec.decode(new byte[] {}, "") + request.getSequence());
                it.remove();
                continue;
            }
        }
    }

    private void removeExpiredMap(Map<Long, List<EventRecord>> requestsMap, int curTime) {
        if (requestsMap == null) return;

        Iterator<Map.Entry<Long, List<EventRecord>>> it = requestsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, List<EventRecord>> entry = it.next();
            List<EventRecord> requests = entry.getValue();
            removeExpired(requests, curTime);
            if (requests.isEmpty()) {
                it.remove();
            }
        }
    }

    @Override
    public void resetRetryAndSync() {
        retryCount = 0;
        requestSync();
    }

    @Override
    public void flush() {
        requestSync();
    }

    @Override
    public void onResume() {
    }

    /**
     * Rebuilds the stored base address from its scheme, host, path and query only, so a port is
     * not carried over. The given path is appended after the base path. A non-empty version is
     * joined onto an existing query or becomes the query. Any exception yields an empty string.
     */
    private String buildUrl(String path, String version) {
        String url = "";
        try {
            String baseUrl = EventServerUrl.get();
            if (Logger.isEnabled()) {
                Log.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + baseUrl);
            }
            Uri uri = Uri.parse(baseUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String rawPath = uri.getPath();
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(version)) {
                if (!TextUtils.isEmpty(query) && !TextUtils.equals(query, codec.StringCodec.decode(new byte[] {}, ""))) {
                    query = query + codec.StringCodec.decode(new byte[] {}, "") + version;
                } else {
                    query = version;
                }
            }
            if (Logger.isEnabled()) {
                Log.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + scheme + codec.StringCodec.decode(new byte[] {}, "") + host + codec.StringCodec.decode(new byte[] {}, "") + rawPath + codec.StringCodec.decode(new byte[] {}, "") + query);
            }
            String cleanPath = rawPath;
            // Trims one trailing slash from the base path before appending; a base path of "/"
            // becomes empty.
            if (!TextUtils.isEmpty(rawPath) && rawPath.length() > 0 && rawPath.charAt(rawPath.length() - 1) == '/') {
                cleanPath = rawPath.substring(0, rawPath.length() - 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(scheme).append(codec.StringCodec.decode(new byte[] {}, ""))
                    .append(host)
                    .append(cleanPath)
                    .append(path)
                    .append(TextUtils.isEmpty(query) ? "" : (codec.StringCodec.decode(new byte[] {}, "") + query));
            url = sb.toString();
            if (Logger.isEnabled()) {
                Log.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + path + codec.StringCodec.decode(new byte[] {}, "") + url);
            }
        } catch (Exception e) {
        }
        return url;
    }

    private String buildUrlForInit(String version) {
        return buildUrl(codec.StringCodec.decode(new byte[] {}, ""), version);
    }

    private String buildUrlForSend(String version) {
        return buildUrl(codec.StringCodec.decode(new byte[] {}, ""), version);
    }

    /**
     * Fetches the init address, with the app id, key and current time in its query. A reply with
     * code 0 sets maxServerTime, marks the delegate initialised and posts a sync. Any other code,
     * or no reply, is logged and leaves it uninitialised, so the next processPending tries again.
     */
    private void initialize() {
        if (initialized) {
            return;
        }
        try {
            String url = buildUrlForInit(codec.StringCodec.decode(new byte[] {}, "") + TrackerConfig.getAppId() + codec.StringCodec.decode(new byte[] {}, "") + TrackerConfig.getAppKey() + codec.StringCodec.decode(new byte[] {}, "") + System.currentTimeMillis());
            String ret = GarmeTra.HttpHelper.fetchBody(url);
            if (null != ret) {
                JSONObject json = new JSONObject(ret);
                long code = json.getLong(codec.StringCodec.decode(new byte[] {}, ""));
                if (code == 0) {
                    json = json.getJSONObject(codec.StringCodec.decode(new byte[] {}, ""));
                    long time = json.getLong(codec.StringCodec.decode(new byte[] {}, ""));

                    updateServerTime(time);
                    initialized = true;
                    requestSync();
                    Log.v(TAG, codec.StringCodec.decode(new byte[] {}, "") + time);
                } else {
                    try {
                        GarmeTra.EventTracker.logInfo(AppContext.getContext(), codec.StringCodec.decode(new byte[] {}, "") + code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    GarmeTra.EventTracker.logInfo(AppContext.getContext(), codec.StringCodec.decode(new byte[] {}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateServerTime(long time) {
        // Only raises the value: 1000 followed by 900 keeps 1000 and logs, while 1000 followed by
        // 1200 sets 1200.
        if (this.maxServerTime < time) {
            this.maxServerTime = time;
        } else {
            Log.d(TAG, codec.StringCodec.decode(new byte[] {}, ""));
        }
    }

    private long getServerTime() {
        return this.maxServerTime;
    }

    @Override
    public void setEnabled(boolean value) {
        // Disabling only stops sends inside processPending; trackEvent keeps queuing.
        enabled = value;
        if (enabled) {
            requestSync();
        }
    }

    @Override
    public void restartTimer() {
        // Re-arms the 60-second timer from now, dropping the tick that was pending.
        scheduleTimeout();
    }

    @Override
    public void onPause() {
        // Pausing asks for a sync, so queued events go out.
        requestSync();
    }
}
