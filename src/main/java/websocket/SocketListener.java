/*
 * Subclasses must implement all five callbacks. Each callback passes the link that raised it, so
 * one listener can serve several binary links and tell them apart.
 */
package websocket;

import bytes.ByteData;

/** What an open binary link reports; every frame arrives as bytes. */
public abstract class SocketListener {
    public abstract void onOpen(SocketConnection socket, HandshakeResponse response);

    public abstract void onMessage(SocketConnection socket, ByteData data);

    public abstract void onClosing(SocketConnection socket, int code, String reason);

    public abstract void onClose(SocketConnection socket, int code, String reason);

    public abstract void onFailure(SocketConnection socket, Throwable t, HandshakeResponse response);
}
