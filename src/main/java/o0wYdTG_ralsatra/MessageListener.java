/*
 * Receives the frame as raw text; parsing is left to the implementer.
 */
package o0wYdTG_ralsatra;

public interface MessageListener {
    /** A frame that answers no request. */
    void onMessage(String data);
}
