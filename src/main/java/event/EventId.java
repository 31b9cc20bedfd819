/*
 * Keys of the text link's bus; the socket keys report the link's open, frame, close and failure,
 * and the comments name each payload.
 */
package event;

/** Keys of {@link EventCenter}, with what is posted under each. */
public enum EventId {
    /** the network came or went (Boolean: available) */
    NETWORK_CHANGED,
    /** the login state ({@link network.LoginManager.State}) */
    LOGIN_STATE_CHANGED,
    /** connect if not logged in (null) */
    CONNECT_REQUESTED,
    /** the app came to the foreground (null) */
    SESSION_CHECK,
    SOCKET_OPENED,
    /** a server frame ({@link protocol.Reply}) */
    SOCKET_MESSAGE,
    SOCKET_CLOSED,
    SOCKET_FAILED
}
