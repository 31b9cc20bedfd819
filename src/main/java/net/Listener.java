package net;

/** How a race hears of its attempts. */
public interface Listener {
    /** The attempt's socket opened. */
    void onSuccess(Job job, Result result);

    /** The attempt's socket was closed by the server before its owner took it. */
    void onError(Job job, int errorCode, String errorMessage);

    /** The attempt failed: refused, unreachable, not a WebSocket, or cancelled. */
    void onFailure(Job job, Throwable e, Result result);
}
