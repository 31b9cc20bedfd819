/*
 * Checks ConnectionManager before serializing the request with the shared Gson and handing it to
 * SocketManager. Nothing is serialized or queued while the link is down.
 */
package tDL9GiT_ralsatra;

import com.appsflyer.GsonHolder;

import connection.ConnectionManager;
import connection.SocketManager;

/** The new SDK's sender: a request goes over the binary link as JSON, only while it is connected. */
public class RequestSender {
    private static RequestSender instance;

    public static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    /** @return false when the link is not connected or the request could not be queued */
    public boolean send(Object request) {
        if (!ConnectionManager.getInstance().isConnected()) {
            return false;
        }
        // SocketManager's result is returned as it is; there is no retry or buffering here.
        return SocketManager.getInstance().send(GsonHolder.getGson().toJson(request));
    }
}
