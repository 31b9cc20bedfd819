/*
 * Holds only the body text; turning it into typed data is left to callers.
 */
package response;

/** A server reply's body (JSON text). */
public class Response {
    public String body;
}
