/*
 * Adds binary sends, the URL and a replaceable listener to the text-sending link. This lets
 * whoever receives the link from SocketConnector redirect its events.
 */
package socket;

import bytes.ByteData;

import websocket.SocketConnection;
import websocket.SocketListener;

/** The binary link won by {@link SocketConnector}. */
public interface ClientSocket extends SocketConnection {
    /** Closes the link; nothing more is reported. */
    void recycle();

    String getUrl();

    /** Where the link's frames, close and failure go from now on. */
    void setListener(SocketListener listener);

    boolean sendBinary(ByteData data);
}
