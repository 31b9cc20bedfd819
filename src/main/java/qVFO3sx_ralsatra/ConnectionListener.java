/*
 * Callback through which Connection reports that its link has come up.
 */
package qVFO3sx_ralsatra;

import org.json.JSONObject;

public interface ConnectionListener {
    /** The link opened; abData holds what the server sent with it (empty here). */
    void onConnected(Connection connection, JSONObject abData);
}
