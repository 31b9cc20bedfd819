/*
 * Both onResponse overloads are empty, so a subclass overrides only the form its client calls, and
 * the other stays a no-op.
 */
package callback;

/**
 * The answer to a request over the game server's HTTP API, handed on the main looper: a caller of
 * network.ApiClient overrides the packet form, a caller of network.HttpClient the response form. The
 * body is empty when the request failed.
 */
public abstract class ResponseCallback {
    public void onResponse(protocol.Packet response) {
    }

    public void onResponse(response.Response response) {
    }
}
