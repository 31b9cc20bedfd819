/*
 * Keeps the login route set by LoginRequest's constructor and adds the token field.
 */
package login;

/** Logs the text link in again with the stored session token. */
public class TokenLoginRequest extends LoginRequest {
    public String token;
}
