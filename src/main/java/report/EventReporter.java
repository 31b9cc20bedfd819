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
import rallaZo.SessionInfo;
import rallaZo.UBC16k5_ralsatra_2;
import rallaZo.URyhRWi_ralsatra_2;
import tj1qFYV_ralsatra.lannoVan_2;

public class EventReporter {

    private static String TAG = StringCodec.decode(new byte[]{}, "");
    private final List<SessionInfo> pending = new LinkedList<SessionInfo>();

    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext;

    public EventReporter() {
        mContext = ContextHolder.getContext();
    }

    public static void reportCount(String eventName, int eventValue, boolean force) {
        rallaZo.lordeZo_2.K5FAsO9_ralsatra(eventName, eventValue, force);
    }

    public static void reportParams(String eventName, java.util.Map<String, Object> params) {
        rallaZo.lordeZo_2.K5FAsO9_ralsatra(eventName, params);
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
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
    }

    public void enqueue(String event, lannoVan_2 zipCallback) {
        SessionInfo qEvent = new SessionInfo(event, zipCallback);
        synchronized (pending) {
            pending.add(qEvent);
        }
        Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
        sendFlushMessage(Constants.FLAG_ONE);
    }

    /**
     * Triggers a flush event be sent.
     */
    public void sendFlushMessage(int flag) {
        handler.removeMessages(flag);
        handler.sendEmptyMessage(flag);
    }

    private void flushPending() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(URyhRWi_ralsatra_2.getUid())) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        List<SessionInfo> l = null;
        synchronized (pending) {
            if (pending.size() == 0) {
                return;
            }
            l = new LinkedList<>(pending);
            pending.clear();
        }
        send(l);
    }

    private void send(List<SessionInfo> list) {
        List<SessionInfo> needMsgidList = new LinkedList<>();
        for (SessionInfo e : list) {
            if (e.getLastTime() == 0L) {
                needMsgidList.add(e);
            }
        }
        JSONObject jsonEvents = buildPayload(list);
        if (jsonEvents == null) {
            Logger.e(TAG, StringCodec.decode(new byte[]{}, ""));
            synchronized (pending) {
                pending.addAll(0, list);
            }
            return;
        }
        String jsonContent = jsonEvents.toString();
        Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
        String result = UBC16k5_ralsatra_2.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jsonContent);
        if (result == null) {
            Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + jsonContent);
            synchronized (pending) {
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
            if (code == -1) {
                //重置msgid为0
                storeId(0L);
                for (SessionInfo e : needMsgidList) {
                    e.setLastTime(0L);
                }
                synchronized (pending) {
                    pending.addAll(0, needMsgidList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload(List<SessionInfo> list) {
        String uid = URyhRWi_ralsatra_2.getUid();
        int sendTime = UBC16k5_ralsatra_2.getCurrentTime();

        JSONArray details = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            long msgid = getStoredId();
            if (msgid == 0L) {
                JSONObject jObj = new JSONObject();
                jObj.put(StringCodec.decode(new byte[]{}, ""), uid);
                Logger.v(TAG, StringCodec.decode(new byte[]{}, ""));
                String result = UBC16k5_ralsatra_2.postHttp(buildUrl(StringCodec.decode(new byte[]{}, "")), jObj.toString());
                if (result == null) {
                    Logger.e(TAG, StringCodec.decode(new byte[]{}, ""));
                    return null;
                }
                jObj = new JSONObject(result);
                int code = jObj.optInt(StringCodec.decode(new byte[]{}, ""));
                if (code != 0) {
                    Logger.e(TAG, StringCodec.decode(new byte[]{}, "") + code);
                    return null;
                }
                msgid = jObj.optLong(StringCodec.decode(new byte[]{}, ""));
            }
            obj.put(StringCodec.decode(new byte[]{}, ""), msgid + 1L);
            Logger.v(TAG, StringCodec.decode(new byte[]{}, "") + (msgid + 1L) + StringCodec.decode(new byte[]{}, "") + list.size());
            for (SessionInfo e : list) {
                if (e.getLastTime() == 0L) {
                    //record don`t contain msgid, set it
                    msgid++;
                    e.setLastTime(msgid);
                }
                JSONObject item = new JSONObject();
                item.put(StringCodec.decode(new byte[]{}, ""), e.getLastTime());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getName());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getCreatedTime());
                item.put(StringCodec.decode(new byte[]{}, ""), e.getListener().toJSONObject());
                details.put(item);
            }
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
        long ret = UBC16k5_ralsatra_2.getByKey(
                mContext,
                StringCodec.decode(new byte[]{}, ""),
                0L
        );
        return ret;
    }

    private void storeId(long id) {
        UBC16k5_ralsatra_2.putAndCommitKey(mContext, StringCodec.decode(new byte[]{}, ""), id);
    }

    private String buildUrl(String path) {
        return rallaZo.K5FAsO9_ralsatra_2.eyTxeLn_ralsatra() + path;
    }
}
