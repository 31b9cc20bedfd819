package net;

import websocket.HandshakeResponse;
import websocket.WsResponse;

/** The opening handshake's answer to an attempt; the winner hands it on to its link's listener. */
public class Result implements HandshakeResponse, WsResponse {
}
