/*
 * Binds the generic Bus to EventId keys and EventObserver targets; deliver calls onEvent on the
 * posting thread, and the single bus is created on first use.
 */
package event;

/** The text link's bus (keys: {@link EventId}); network/* uses it. */
public class EventCenter extends Bus<EventId, EventObserver> {
    private static EventCenter instance;

    public static EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    @Override
    protected void deliver(EventObserver observer, EventId id, Object data) {
        observer.onEvent(id, data);
    }
}
