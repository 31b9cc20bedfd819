package UZ1tQHD_ralsatra;

import event.EventBus;
import event.EventCenter;
import event.EventId;
import event.EventType;

/** The old SDK's owner of its two links (binary: connection/*, text: network/*). */
public class K5FAsO9_ralsatra_2 {
    private static K5FAsO9_ralsatra_2 instance;

    public static K5FAsO9_ralsatra_2 gSzSFJH_ralsatra() {
        if (instance == null) {
            instance = new K5FAsO9_ralsatra_2();
        }
        return instance;
    }

    /** Refresh: each reconnect manager connects its link if it is not connected. */
    public void GCyt4Fj_ralsatra() {
        EventBus.getInstance().post(EventType.CHECK_CONNECTION, null);
        EventCenter.getInstance().post(EventId.CONNECT_REQUESTED, null);
    }
}
