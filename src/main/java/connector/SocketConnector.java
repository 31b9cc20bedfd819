/*
 * Adapts FetchManager's generic URL race to WebSocket links: connect() runs fetch() over the URLs
 * and turns the race's success into onConnected and its total failure into onFailed.
 */
package connector;

import fetch.FetchManager;
import fetch.Request;

import net.Result;

import websocket.WsResponse;

/** Races the text link's URLs (see {@link FetchManager}) and hands on the first that opens. */
public class SocketConnector extends FetchManager {
    private static SocketConnector instance;

    public static SocketConnector getInstance() {
        if (instance == null) {
            instance = new SocketConnector();
        }
        return instance;
    }

    public interface Callback {
        void onFailed();

        void onConnected(SocketClient client, WsResponse response);
    }

    /**
     * The caller's callback is used from the race's callbacks, so it must not be null.
     */
    public void connect(String[] urls, final Callback callback) {
        fetch(urls, new FetchManager.Callback() {
            @Override
            public void onSuccess(Request req, Result result) {
                // The winning attempt itself becomes the caller's link, and its Result is passed
                // on as the response.
                callback.onConnected(req, result);
            }

            @Override
            public void onAllFailed() {
                callback.onFailed();
            }
        });
    }
}
