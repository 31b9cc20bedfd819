package websocket;

/** The server's answer to a binary link's opening handshake. */
public interface HandshakeResponse {
}
