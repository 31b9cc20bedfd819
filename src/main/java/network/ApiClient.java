/*
 * Overrides only answer(), keeping HttpClient's posting path; its getInstance() holds an instance
 * separate from HttpClient.getInstance().
 */
package network;

/** The same HTTP API client, answering as a packet whose route is the request's path. */
public class ApiClient extends HttpClient {
    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    @Override
    protected void answer(String uri, String body, callback.ResponseCallback callback) {
        protocol.Packet packet = new protocol.Packet();
        // The route is the path passed to send(), without the base address, so callers can match
        // each reply to its request by path.
        packet.route = uri;
        packet.body = body;
        callback.onResponse(packet);
    }
}
