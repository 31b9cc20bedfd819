/*
 * An Envelope with an untyped Object payload plus a target string.
 */
package meldeNor;

public class Message extends Envelope<Object> {
    public String target;

}
