/*
 * The text-link counterpart of SocketListener, with onClosed in place of onClose. Every callback
 * is abstract and receives the link that raised it.
 */
package websocket;

/** What an open text link reports; every frame arrives as text. */
public abstract class WsListener {
    public abstract void onOpen(WsConnection ws, WsResponse response);

    public abstract void onMessage(WsConnection ws, String text);

    public abstract void onClosing(WsConnection ws, int code, String reason);

    public abstract void onClosed(WsConnection ws, int code, String reason);

    public abstract void onFailure(WsConnection ws, Throwable t, WsResponse response);
}
