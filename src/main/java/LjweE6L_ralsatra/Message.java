/*
 * Outgoing message type: toByteArray returns the complete payload bytes to send.
 */
package LjweE6L_ralsatra;

/** A message that the tracking connection sends as one binary frame. */
public interface Message {
    byte[] toByteArray();
}
