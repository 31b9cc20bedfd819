package report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.solveLix_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.EventCallback;
import codec.StringCodec;

class EventReporter {

    private static String TAG = StringCodec.decode(new byte[]{}, "");
    private final List<ReportEvent> pending = new LinkedList<ReportEvent>();

    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext;

    EventReporter() {
        mContext = ContextHolder.getContext();
    }

    public void init() {
        handlerThread = new HandlerThread(StringCodec.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Constants.FLAG_ONE:
                        flushPending();
                        break;
                }
            }
        };
    }

    void close() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(this.handler);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
    }

    void enqueue(String event, EventCallback zipCallback) {
        ReportEvent qEvent = new ReportEvent(event, zipCallback);
        synchronized (pending) {
            pending.add(qEvent);
        }
        solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, ""));
        sendFlushMessage(Constants.FLAG_ONE);
    }

    /**
     * Triggers a flush event be sent.
     */
    void sendFlushMessage(int flag) {
        handler.removeMessages(flag);
        handler.sendEmptyMessage(flag);
    }

    private void flushPending() {
        if (!NetworkChecker.isAvailable(mContext)) {
            solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(UserInfo.getUid())) {
            solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        List<ReportEvent> l = null;
        synchronized (pending) {
            if (pending.size() == 0) {
                return;
            }
            l = new LinkedList<>(pending);
            pending.clear();
        }
        send(l);
    }

    private void send(List<ReportEvent> list) {
        List<ReportEvent> needMsgidList = new LinkedList<>();
        for (ReportEvent e : list) {
            if (e.getMsgId() == 0L) {
                needMsgidList.add(e);
            }
        }
        JSONObject jsonEvents = buildPayload(list);
        if (jsonEvents == null) {
            solveLix_2.e(TAG, StringCodec.decode(new byte[]{}, ""));
            synchronized (pending) {
                pending.addAll(0, list);
            }
            return;
        }
        String jsonContent = jsonEvents.toString();
        solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
        String result = ReportUtils.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jsonContent);
        if (result == null) {
            solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
            synchronized (pending) {
                pending.addAll(0, list);
            }
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt(StringCodec.decode(new byte[]{}, ""));
            solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, "") + result);
            if (code != 0) {
                Log.e(TAG, StringCodec.decode(new byte[]{}, "") + result);
            }
            if (code == -1) {
                //重置msgid为0
                storeId(0L);
                for (ReportEvent e : needMsgidList) {
                    e.setMsgId(0L);
                }
                synchronized (pending) {
                    pending.addAll(0, needMsgidList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload(List<ReportEvent> list) {
        String uid = UserInfo.getUid();
        int sendTime = ReportUtils.getCurrentTime();

        JSONArray details = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            long msgid = getStoredId();
            if (msgid == 0L) {
                JSONObject jObj = new JSONObject();
                jObj.put(StringCodec.decode(new byte[]{}, ""), uid);
                solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, ""));
                String result = ReportUtils.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jObj.toString());
                if (result == null) {
                    solveLix_2.e(TAG, StringCodec.decode(new byte[]{}, ""));
                    return null;
                }
                jObj = new JSONObject(result);
                int code = jObj.optInt(StringCodec.decode(new byte[]{}, ""));
                if (code != 0) {
                    solveLix_2.e(TAG, StringCodec.decode(new byte[]{}, "") + code);
                    return null;
                }
                msgid = jObj.optLong(StringCodec.decode(new byte[]{}, ""));
            }
            obj.put(StringCodec.decode(new byte[]{}, ""), msgid + 1L);
            solveLix_2.v(TAG, StringCodec.decode(new byte[]{}, "") + (msgid + 1L) + StringCodec.decode(new byte[]{}, "") + list.size());
            for (ReportEvent e : list) {
                if (e.getMsgId() == 0L) {
                    //record don`t contain msgid, set it
                    msgid++;
                    e.setMsgId(msgid);
                }
                JSONObject item = new JSONObject();
                item.put(StringCodec.decode(new byte[]{}, ""), e.getMsgId());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getName());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getTime());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getPayload().toJSONObject());
                details.put(item);
            }
            storeId(msgid);
            obj.put(StringCodec.decode(new byte[]{}, ""), sendTime);
            obj.put(StringCodec.decode(new byte[]{}, ""), uid);
            obj.put(StringCodec.decode(new byte[]{}, ""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private long getStoredId() {
        long ret = ReportUtils.getByKey(
                mContext,
                StringCodec.decode(new byte[]{}, ""),
                0L
        );
        return ret;
    }

    private void storeId(long id) {
        ReportUtils.putAndCommitKey(mContext, StringCodec.decode(new byte[]{}, ""), id);
    }

    private String buildUrl(String path) {
        return ReportUtils.getByKey(mContext, StringCodec.decode(new byte[]{}, ""), "") + path;
    }
}
