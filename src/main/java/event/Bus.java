/*
 * A generic keyed registry. register adds a listener under a key once. post copies that key's list
 * under the lock, then delivers outside it through the subclass's deliver. Because delivery uses
 * the copy, a listener registered during a post first hears the next post.
 */
package event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed publish/subscribe behind the SDK's buses: what is posted under a key goes to each listener
 * registered for that key, in the order they registered, on the posting thread.
 */
public abstract class Bus<K, L> {
    /**
     * Guarded by itself; both methods lock it.
     */
    private final Map<K, List<L>> listeners = new HashMap<>();

    public void register(L listener, K key) {
        synchronized (listeners) {
            List<L> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            // Duplicates are found by equals, so a listener registered twice under one key still
            // gets one delivery per post; the same listener may sit under several keys.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void post(K key, Object data) {
        List<L> list;
        synchronized (listeners) {
            List<L> registered = listeners.get(key);
            // With nothing registered under the key, the post is dropped, not kept for later
            // listeners.
            if (registered == null) {
                return;
            }
            // Copying under the lock lets delivery run unlocked, so a listener that registers
            // during a post neither blocks on the lock nor changes the current round.
            list = new ArrayList<>(registered);
        }
        for (L listener : list) {
            deliver(listener, key, data);
        }
    }

    protected abstract void deliver(L listener, K key, Object data);
}
