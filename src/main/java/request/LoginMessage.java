/*
 * The constructor fixes only the route; uid is a public field the caller fills.
 */
package request;

import belvoRa.MessageKeys;

import protocol.OutgoingMessage;

/** Logs the binary link in as the stored user. */
public class LoginMessage extends OutgoingMessage {
    public String uid;

    public LoginMessage() {
        route = MessageKeys.CONN_HANDLER_LOGIN;
    }
}
