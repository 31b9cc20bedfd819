/*
 * The constructor only sets the route; the message carries no fields of its own.
 */
package request;

import belvoRa.MessageKeys;

import protocol.OutgoingMessage;

/** Keeps the binary link alive; its reply carries the server time. */
public class HeartbeatMessage extends OutgoingMessage {
    public HeartbeatMessage() {
        route = MessageKeys.CONN_HANDLER_TEST;
    }
}
