package protocol;

/** A message to the game server over the text link. */
public class Request extends OutgoingMessage {
}
