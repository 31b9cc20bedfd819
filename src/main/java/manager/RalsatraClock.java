/*
 * Estimates server time by storing how far the local clock is from the last known server timestamp
 * and subtracting that gap from the local clock on each read. init seeds the gap and subscribes to
 * SERVER_TIME events. onEvent passes the response body to parseServerTime, which updates the gap
 * only for a positive value.
 */
package manager;

import android.util.Log;

import org.json.JSONObject;

/**
 * 同步服务器时间
 */
public class RalsatraClock implements events.EventListener {
    private static RalsatraClock instance;

    // 服务器时间
    private long serverTime;
    // 服务器时间与本地时间的差值
    private long offset = 0;

    public void init() {
        // Seeding with the local clock makes the offset roughly zero, so currentTime returns local
        // time until a server value arrives.
        setServerTime(now());
        events.EventCenter.getInstance().register(this, events.EventType.SERVER_TIME);
    }

    public static RalsatraClock getInstance() {
        if (instance == null) {
            instance = new RalsatraClock();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private void parseServerTime(String serverStr) {
        try {
            Log.v(text.StringDecoder.decode(new byte[]{}, ""),
                    text.StringDecoder.decode(new byte[]{}, ""));
            //handle server time
            JSONObject jo = new JSONObject(serverStr);
            if (jo.has(text.StringDecoder.decode(new byte[]{}, "")))
            {
                long ret = jo.getLong(text.StringDecoder.decode(new byte[]{}, ""));
                // A missing or non-positive value keeps the previous offset, and parse errors are
                // only printed.
                if (ret > 0) {
                    setServerTime(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setServerTime(long time) {
        serverTime = time;
        // Example: local 10,000 with server 9,000 gives offset 1,000, so a later local 12,000
        // reads as 11,000.
        offset = now() - serverTime;
    }

    public long currentTime() {
        return now() - offset;
    }

    @Override
    public void onEvent(events.EventType event, Object userdata) {
        switch (event) {
            case SERVER_TIME:
            {
                // For SERVER_TIME events, userdata must be a response.Response, since this cast is
                // outside parseServerTime's try block.
                parseServerTime(((response.Response)userdata).body);
                break;
            }
            default:
                break;
        }
    }

}
