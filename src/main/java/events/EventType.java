/*
 * The only key of the server-clock bus.
 */
package events;

public enum EventType {
    /** the reply to a heartbeat ({@link response.Response}), whose body holds the server time */
    SERVER_TIME
}
