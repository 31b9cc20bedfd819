package websocket;

/** An open text link. */
public interface WsConnection {
    /** @return false when the text could not be queued */
    boolean send(String text);
}
