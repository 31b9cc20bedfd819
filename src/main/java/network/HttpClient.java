/*
 * Posts requests to the game server's HTTP API and passes each answer through an overridable
 * answer step on the main thread. send() serializes the request on the caller's thread and
 * performs the post on one background thread, so posts run one at a time in the order they were
 * sent. It then hops back to the main looper, where answer() wraps the body for the callback.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import GarmeTra.HttpHelper;

/**
 * The game server's HTTP API: send() posts the request as JSON to the address that the setting
 * {@code api.url} (a system property) names, followed by the request's path, off the main thread,
 * and hands the answer's body (empty when the post failed) to the callback on the main looper.
 */
public class HttpClient {
    private static HttpClient instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** @return false when no server address is set, so nothing is sent */
    public boolean send(final String uri, Object request, final callback.ResponseCallback callback) {
        final String base = System.getProperty("api.url");
        if (TextUtils.isEmpty(base)) {
            return false;
        }
        // Serializing before queueing means the request object is read now, so later changes to it
        // do not reach the post.
        final String json = GsonHolder.getGson().toJson(request);
        executor.execute(() -> {
            final String body = HttpHelper.post(base + uri, json);
            main.post(() -> answer(uri, body, callback));
        });
        return true;
    }

    protected void answer(String uri, String body, callback.ResponseCallback callback) {
        response.Response rsp = new response.Response();
        rsp.body = body;
        callback.onResponse(rsp);
    }
}
