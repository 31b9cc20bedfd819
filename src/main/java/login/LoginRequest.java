/*
 * The constructor fixes the route to the login handler key, leaving only uid to set.
 */
package login;

import belvoRa.MessageKeys;

import protocol.Request;

/** Logs the text link in as the stored user. */
public class LoginRequest extends Request {
    public String uid;

    public LoginRequest() {
        route = MessageKeys.CONN_HANDLER_LOGIN;
    }
}
