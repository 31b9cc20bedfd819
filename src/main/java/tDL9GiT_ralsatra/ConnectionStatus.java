/*
 * Mirrors connection.ConnectionManager's state by ordinal. A refresh asks for a reconnect check
 * through the event bus instead of connecting directly.
 */
package tDL9GiT_ralsatra;

import connection.ConnectionManager;

import event.EventBus;
import event.EventType;

/** The new SDK's view of the binary link (connection.ConnectionManager): its state, and a refresh that connects a dropped link. */
public class ConnectionStatus {
    /** The link's states as the new SDK's billing reads them; gnylbrw_ralsatra is connected. */
    public enum State { DISCONNECTED, CONNECTING, AUTHENTICATING, gnylbrw_ralsatra }

    private static ConnectionStatus instance;

    public static ConnectionStatus getInstance() {
        if (instance == null) {
            instance = new ConnectionStatus();
        }
        return instance;
    }

    public State getState() {
        // Maps by position, so both enums must list their states in the same order. This enum must
        // also have at least as many constants, or the values() index throws.
        return State.values()[ConnectionManager.getInstance().getState().ordinal()];
    }

    /** Refresh: the reconnect manager connects the link if it is not connected. */
    public void refresh() {
        EventBus.getInstance().post(EventType.CHECK_CONNECTION, null);
    }
}
