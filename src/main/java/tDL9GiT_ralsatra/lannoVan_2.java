package tDL9GiT_ralsatra;

import com.appsflyer.GsonHolder;

import connection.ConnectionManager;
import connection.SocketManager;

/** The new SDK's sender: a request goes over the binary link as JSON, only while it is connected. */
public class lannoVan_2 {
    private static lannoVan_2 instance;

    public static lannoVan_2 zZHvksd_ralsatra() {
        if (instance == null) {
            instance = new lannoVan_2();
        }
        return instance;
    }

    /** @return false when the link is not connected or the request could not be queued */
    public boolean K5FAsO9_ralsatra(Object request) {
        if (!ConnectionManager.getInstance().isConnected()) {
            return false;
        }
        return SocketManager.getInstance().send(GsonHolder.getGson().toJson(request));
    }
}
