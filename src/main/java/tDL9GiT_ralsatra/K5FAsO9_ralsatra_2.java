package tDL9GiT_ralsatra;

import connection.ConnectionManager;

import event.EventBus;
import event.EventType;

/** The new SDK's view of the binary link (connection.ConnectionManager): its state, and a refresh that connects a dropped link. */
public class K5FAsO9_ralsatra_2 {
    /** The link's states as the new SDK's billing reads them; gnylbrw_ralsatra is connected. */
    public enum K5FAsO9_ralsatra_3 { DISCONNECTED, CONNECTING, AUTHENTICATING, gnylbrw_ralsatra }

    private static K5FAsO9_ralsatra_2 instance;

    public static K5FAsO9_ralsatra_2 AYiNloU_ralsatra() {
        if (instance == null) {
            instance = new K5FAsO9_ralsatra_2();
        }
        return instance;
    }

    public K5FAsO9_ralsatra_3 getState() {
        return K5FAsO9_ralsatra_3.values()[ConnectionManager.getInstance().getState().ordinal()];
    }

    /** Refresh: the reconnect manager connects the link if it is not connected. */
    public void GCyt4Fj_ralsatra() {
        EventBus.getInstance().post(EventType.CHECK_CONNECTION, null);
    }
}
