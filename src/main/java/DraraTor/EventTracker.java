package DraraTor;

import RHzQ1Uz_ralsatra.MessageHandler;
import RHzQ1Uz_ralsatra.EventType;

import android.util.Log;

import com.appsflyer.GsonHolder;

import K5FAsO9_ralsatra.StringDecoder;

import brareRel.EventData;
import brareRel.EventPayload;

import o0wYdTG_ralsatra.ResponseCallback;

import oIjaWI5_ralsatra.ApiResponse;

import qVFO3sx_ralsatra.ResultListener;

public class EventTracker implements MessageHandler {

    private static EventTracker instance;
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[] {  },"");
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }

        return instance;
    }

    public void init() {
    }

    private boolean isAvailable() {
        return TrackerClient.getInstance().getConnection() != null;
    }

    private void request(String eventName, final ResponseCallback callback) {
        if (!isAvailable()) {
            return;
        }

        TrackerClient.getInstance().getConnection().request(eventName, callback);
    }

    private void trackEvent(final String eventName) {
        TrackerClient.getInstance().getConnection().request(eventName, new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse.Result result) {
                try {
                    if (result == null || result.getBody() == null) {
                        return;
                    }

                    String body = result.getBody().toString();

                    EventData event = new EventData();
                    event.body = body;
                    event.name = eventName;
                    RHzQ1Uz_ralsatra.EventBus.getDefault().publish(EventType.EVENT_A, event);
                    RHzQ1Uz_ralsatra.EventBus.getDefault().publish(EventType.EVENT_B, event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendInitialEvents() {
        if (!isAvailable()) {
            return;
        }

        trackEvent(StringDecoder.decode(new byte[] {  },""));
        trackEvent(StringDecoder.decode(new byte[] {  },""));
        trackEvent(StringDecoder.decode(new byte[] {  },""));
        trackEvent(StringDecoder.decode(new byte[] {  },""));
    }

    public boolean send(String eventName, EventPayload payload, final ResultListener listener, boolean requireEnabled) {
        if (!isAvailable()) {
            return false;
        }

        // When required, only send while the setting is enabled
        if (requireEnabled && !ralsaLor.Policy.getInstance().isEnabled()) {
            Log.v(TAG,  StringDecoder.decode(new byte[] {  },""));
            return false;
        }

        return TrackerClient.getInstance().getConnection().request(eventName, GsonHolder.getGson().toJson(payload), new ResponseCallback() {

            @Override
            public void onResponse(ApiResponse.Result result) {
                try {
                    if (result == null || result.getBody() == null) {
                        return;
                    }

                    String body = result.getBody().toString();

                    EventData event = new EventData();
                    event.body = body;
                    event.name = eventName;

                    if (listener != null) {
                        listener.onResult(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean send(String eventName, EventPayload payload, final ResultListener listener) {
        return send(eventName, payload, listener, true);
    }

    @Override
    public void onEvent(EventType eventType, Object event) {
    }
}
