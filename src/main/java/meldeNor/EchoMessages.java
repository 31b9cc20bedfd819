/*
 * Holds the echo message type string sent by the client side.
 */
package meldeNor;

public class EchoMessages {

    public static final String C2S_ECHO = "C2S_echo";
}
