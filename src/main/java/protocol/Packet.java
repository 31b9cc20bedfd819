/*
 * Plain data holder that Gson writes from, or fills into, a route/body frame.
 */
package protocol;

/** A frame from the game server: JSON {"route": ..., "body": ...}, the body itself JSON text. */
public class Packet {
    public String route;
    public String body;
}
