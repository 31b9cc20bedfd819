/*
 * Generic wrapper pairing a type and tag string with a payload of type T.
 */
package meldeNor;

import talreLio.WireName;

public class Envelope<T> {
    @WireName("")
    public String type;
    @WireName("")
    public String tag;
    @WireName("")
    public T data;
}
