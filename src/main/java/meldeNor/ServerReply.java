/*
 * Plain fields that MessageDispatcher fills from a packet's route and body.
 */
package meldeNor;

/** A server reply handed on over the bus: its type and its JSON body. */
public class ServerReply {
    public String type;
    public String body;
}
