/*
 * Keys of the binary link's EventBus; the two connection-state keys carry the same State and
 * differ only in who listens to them.
 */
package event;

/** Keys of {@link EventBus}, with what is posted under each. */
public enum EventType {
    /** a heartbeat went out (null) */
    HEARTBEAT,
    /** a server frame ({@link protocol.Packet}) */
    MESSAGE,
    /** the link's state ({@link connection.ConnectionManager.State}), for billing */
    CONNECTION_STATE,
    /** the link's state ({@link connection.ConnectionManager.State}), for the reconnect manager */
    CONNECTION_STATE_CHANGED,
    TIME_TICK,
    /** the network came or went (Boolean: available) */
    NETWORK_CHANGED,
    /** connect if not connected (null) */
    CHECK_CONNECTION,
    /** the app came to the foreground (null) */
    APP_EVENT,
    SOCKET_CLOSED,
    SOCKET_FAILED
}
