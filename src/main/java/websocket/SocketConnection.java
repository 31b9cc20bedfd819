package websocket;

/** An open binary link. */
public interface SocketConnection {
    /** @return false when the text could not be queued */
    boolean send(String text);
}
