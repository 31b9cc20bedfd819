/*
 * Argument-free callback; the listener gets no detail about the cause.
 */
package o0wYdTG_ralsatra;

public interface ErrorListener {
    /** The link failed or was closed. */
    void onError();
}
