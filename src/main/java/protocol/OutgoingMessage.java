/*
 * Base shape of an outgoing frame, carrying only the route that names it.
 */
package protocol;

/** A message to the game server, sent as JSON; the server answers under the same route. */
public class OutgoingMessage {
    public String route;
}
