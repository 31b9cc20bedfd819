package websocket;

/** The server's answer to a text link's opening handshake. */
public interface WsResponse {
}
