/*
 * Stateless singleton. refresh posts CHECK_CONNECTION on event.EventBus, then CONNECT_REQUESTED on
 * event.EventCenter, both without payload, so repeated calls simply repeat both posts.
 */
package UZ1tQHD_ralsatra;

import event.EventBus;
import event.EventCenter;
import event.EventId;
import event.EventType;

/** The old SDK's owner of its two links (binary: connection/*, text: network/*). */
public class LinkRefresher {
    private static LinkRefresher instance;

    public static LinkRefresher getInstance() {
        if (instance == null) {
            instance = new LinkRefresher();
        }
        return instance;
    }

    /** Refresh: each reconnect manager connects its link if it is not connected. */
    public void refresh() {
        EventBus.getInstance().post(EventType.CHECK_CONNECTION, null);
        EventCenter.getInstance().post(EventId.CONNECT_REQUESTED, null);
    }
}
