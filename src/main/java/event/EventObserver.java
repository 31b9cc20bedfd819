/*
 * The callback of event.EventCenter: each post arrives with its key and payload, on the posting
 * thread.
 */
package event;

public interface EventObserver {
    void onEvent(EventId id, Object data);
}
