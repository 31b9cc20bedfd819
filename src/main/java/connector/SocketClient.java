/*
 * Narrows a race-won WebSocket to what its owner needs: sending (through WsConnection), its URL,
 * taking over its reports, and closing it quietly.
 */
package connector;

import websocket.WsConnection;
import websocket.WsListener;

/** The text link won by {@link SocketConnector}. */
public interface SocketClient extends WsConnection {
    /** Closes the link; nothing more is reported. */
    void recycle();

    String getUrl();

    /** Where the link's frames, close and failure go from now on. */
    void setListener(WsListener listener);
}
