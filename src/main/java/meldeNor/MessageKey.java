/*
 * Holds the same type and target strings that a Message carries.
 */
package meldeNor;

public class MessageKey {
    public String type;
    public String target;
}
