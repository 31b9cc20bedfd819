/*
 * Adds the received text to a Packet; transient keeps Gson from ever serializing it.
 */
package protocol;

/** A frame from the game server over the text link, with the text it came as. */
public class Reply extends Packet {
    public transient String raw;
}
