/*
 * Holds one HostCallback in an eagerly created singleton; setCallback replaces any earlier
 * callback, and null clears it.
 */
package core;

/** Keeps the host's callback that the SDK was started with. */
public class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    private HostCallback callback;

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void setCallback(HostCallback callback) {
        this.callback = callback;
    }
}
