/*
 * The callback of the server-clock bus: each post arrives with its key and payload, on the posting
 * thread.
 */
package events;

public interface EventListener {
    void onEvent(EventType type, Object data);
}
