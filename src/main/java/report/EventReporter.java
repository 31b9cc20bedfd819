/*
 * Batches events in a locked in-memory queue and uploads them from one background handler thread.
 * enqueue adds a record and posts a flush message, and the handler thread runs flushPending, which
 * drains the queue into send. send uses buildPayload to number unnumbered records from a stored
 * counter, fetching a starting number from the server when none is stored, then posts the batch
 * and puts it back at the front of the queue on failure. init must run before enqueue or
 * sendFlushMessage, because it creates the handler.
 */
package report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import AlnoVel.ContextHolder;
import codec.StringCodec;
import rallaZo.NetworkUtils;
import rallaZo.EventRecord;
import rallaZo.AppUtils;
import rallaZo.UserInfo;
import tj1qFYV_ralsatra.JsonItem;

public class EventReporter {

    private static String TAG = StringCodec.decode(new byte[]{}, "");
    /**
     * Shared between callers of enqueue on any thread and the handler thread, so every access
     * locks on this list. A LinkedList keeps front reinsertion with addAll(0, ...) cheap.
     */
    private final List<EventRecord> pending = new LinkedList<EventRecord>();

    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext;

    public EventReporter() {
        // Captured once here and later used for the network check and for reading and writing the
        // stored sequence counter.
        mContext = ContextHolder.getContext();
    }

    public static void reportCount(String eventName, int eventValue, boolean force) {
        rallaZo.AdLogger.logEvent(eventName, eventValue, force);
    }

    public static void reportParams(String eventName, java.util.Map<String, Object> params) {
        rallaZo.AdLogger.logEvent(eventName, params);
    }

    public void init() {
        // All flushes run one after another on this single thread, so send and buildPayload never
        // overlap and the counter is read and written without races between them.
        handlerThread = new HandlerThread(StringCodec.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Constants.FLUSH_MESSAGE:
                        flushPending();
                        break;
                }
            }
        };
    }

    /**
     * Removes every queued message and stops the looper. Records still in pending stay in memory
     * unsent.
     */
    void close() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
    }

    public void enqueue(String event, JsonItem params) {
        EventRecord record = new EventRecord(event, params);
        synchronized (pending) {
            pending.add(record);
        }
        Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
        // Each enqueue asks for a flush, so events are uploaded as soon as the handler thread and
        // the preconditions allow.
        sendFlushMessage(Constants.FLUSH_MESSAGE);
    }

    /**
     * Triggers a flush event be sent.
     */
    public void sendFlushMessage(int flag) {
        // Removing any queued message with the same code first coalesces requests. For example,
        // five quick enqueues leave at most one flush waiting, and it drains all five records.
        handler.removeMessages(flag);
        handler.sendEmptyMessage(flag);
    }

    private void flushPending() {
        // When offline or without a uid, records stay queued. This method schedules no retry, so
        // they wait for the next flush message.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(UserInfo.getUid())) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        List<EventRecord> l = null;
        synchronized (pending) {
            if (pending.size() == 0) {
                return;
            }
            // Copying and then clearing under the lock lets the network work run without holding
            // it, while new enqueues go into the empty list.
            l = new LinkedList<>(pending);
            pending.clear();
        }
        send(l);
    }

    private void send(List<EventRecord> list) {
        // Collected before buildPayload assigns sequence numbers, because afterwards the newly
        // numbered records can no longer be told apart from ones that already had a number.
        List<EventRecord> needMsgidList = new LinkedList<>();
        for (EventRecord e : list) {
            if (e.getSequence() == 0L) {
                needMsgidList.add(e);
            }
        }
        JSONObject jsonEvents = buildPayload(list);
        if (jsonEvents == null) {
            Logger.e(TAG, StringCodec.decode(new byte[]{}, ""));
            synchronized (pending) {
                // Putting the batch back at index 0 keeps older records ahead of any enqueued
                // meanwhile. Numbers already assigned are kept.
                pending.addAll(0, list);
            }
            return;
        }
        String jsonContent = jsonEvents.toString();
        Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
        String result = AppUtils.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jsonContent);
        if (result == null) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
            synchronized (pending) {
                // By now buildPayload has already stored the advanced counter, so a retry reuses
                // the same numbers.
                pending.addAll(0, list);
            }
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt(StringCodec.decode(new byte[]{}, ""));
            Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + result);
            if (code != 0) {
                Log.e(TAG, StringCodec.decode(new byte[]{}, "") + result);
            }
            // Only -1 resets the counter and requeues the records numbered in this batch, with
            // sequence 0, so the next payload fetches a fresh start. Other nonzero codes, or a
            // JSONException from getInt, drop the batch.
            if (code == -1) {
                //重置msgid为0
                storeId(0L);
                for (EventRecord e : needMsgidList) {
                    e.setSequence(0L);
                }
                synchronized (pending) {
                    pending.addAll(0, needMsgidList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when fetching the start number fails or JSON building throws. Example: stored
     * 10 and three new records give a header value of 11, records 11, 12 and 13, and a stored 13.
     * Records already numbered keep their number and do not advance the counter.
     */
    private JSONObject buildPayload(List<EventRecord> list) {
        String uid = UserInfo.getUid();
        int sendTime = AppUtils.getCurrentTime();

        JSONArray details = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            long msgid = getStoredId();
            if (msgid == 0L) {
                JSONObject jObj = new JSONObject();
                jObj.put(StringCodec.decode(new byte[]{}, ""), uid);
                Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
                String result = AppUtils.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jObj.toString());
                if (result == null) {
                    Logger.e(TAG, StringCodec.decode(new byte[]{}, ""));
                    return null;
                }
                jObj = new JSONObject(result);
                // optInt yields 0 when the field is absent, so a response without it counts as
                // success. Likewise optLong yields 0 for a missing start value.
                int code = jObj.optInt(StringCodec.decode(new byte[]{}, ""));
                if (code != 0) {
                    Logger.e(TAG, StringCodec.decode(new byte[]{}, "") + code);
                    return null;
                }
                msgid = jObj.optLong(StringCodec.decode(new byte[]{}, ""));
            }
            obj.put(StringCodec.decode(new byte[]{}, ""), msgid + 1L);
            Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + (msgid + 1L) + StringCodec.decode(new byte[]{}, "") + list.size());
            for (EventRecord e : list) {
                if (e.getSequence() == 0L) {
                    //record don`t contain msgid, set it
                    msgid++;
                    e.setSequence(msgid);
                }
                JSONObject item = new JSONObject();
                item.put(StringCodec.decode(new byte[]{}, ""), e.getSequence());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getName());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getCreatedTime());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getParams().toJSONObject());
                details.put(item);
            }
            // Stored before the upload is posted, so the counter stays advanced even if that post
            // fails.
            storeId(msgid);
            obj.put(StringCodec.decode(new byte[]{}, ""), sendTime);
            obj.put(StringCodec.decode(new byte[]{}, ""), uid);
            obj.put(StringCodec.decode(new byte[]{}, ""), details);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    private long getStoredId() {
        // A result of 0 (the default) means no number is stored and makes buildPayload fetch one
        // from the server.
        return AppUtils.getByKey(
                mContext,
                StringCodec.decode(new byte[]{}, ""),
                0L
        );
    }

    private void storeId(long id) {
        AppUtils.putAndCommitKey(mContext, StringCodec.decode(new byte[]{}, ""), id);
    }

    private String buildUrl(String path) {
        // The path is appended directly to the base URL, with no separator added.
        return rallaZo.EventServerUrl.get() + path;
    }
}
