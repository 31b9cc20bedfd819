/*
 * Drives automatic reconnection of the ConnectionManager socket from events received over the
 * EventBus. init registers for four event types and records the current network state. onEvent
 * then routes socket state changes, connectivity changes, explicit checks and app events to
 * handlers. Each handler either resets the retry state and connects at once, or schedules a
 * delayed retry on a main-thread Handler. Retry delays double after each failure, and startBackoff
 * can suspend attempts for a fixed time, after which the state is reset and a connection is tried.
 */
package connection;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkContext;

import account.PlayerStatus;

import event.EventBus;
import event.EventListener;
import event.EventType;

import match.MatchManager;

import obriRel.DeviceUtils;

public class ReconnectManager implements EventListener {
    private static ReconnectManager instance;

    /**
     * Lazily creates the shared instance; it receives events only after init registers it.
     */
    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }


    /**
     * Snapshots network availability and type so later NETWORK_CHANGED events can be compared
     * against them.
     */
    public void init() {
        EventBus.getInstance().register(this, EventType.NETWORK_CHANGED);
        EventBus.getInstance().register(this, EventType.CONNECTION_STATE_CHANGED);
        EventBus.getInstance().register(this, EventType.CHECK_CONNECTION);
        EventBus.getInstance().register(this, EventType.APP_EVENT);
        networkAvailable = DeviceUtils.isNetworkAvailable(SdkContext.getContext());
        networkType = DeviceUtils.getNetworkType(SdkContext.getContext());
        reset();
    }

    /**
     * Cancels any pending delayed retry and restarts the delay sequence, so the next scheduled
     * retry waits one second. backoffSeconds is left untouched.
     */
    public void reset() {
        mHandler.removeCallbacks(mRunnable);
        connecting = false;
        failureCount = 0;
        delaySeconds = 1;
    }


    private boolean networkAvailable;
    private int networkType;


    /**
     * Bound to the main looper, so every posted retry and backoff expiry runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean connecting = false;
    private int failureCount = 0;
    private int delaySeconds = 1;

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before tryConnect, since tryConnect returns early while backoffSeconds is
            // nonzero.
            backoffSeconds = 0;
            reset();
            tryConnect();
        }
    };


    @Override
    public void onEvent(EventType event, Object data) {
        switch (event) {
            case CONNECTION_STATE_CHANGED:
                // The casts assume CONNECTION_STATE_CHANGED carries a ConnectionManager.State and
                // NETWORK_CHANGED carries a Boolean.
                onSocketState((ConnectionManager.State) data);
                break;
            case CHECK_CONNECTION:
                retryIfDisconnected();
                break;
            case APP_EVENT:
                onAppResumed();
                break;
            case NETWORK_CHANGED:
                onConnectivityChanged((Boolean) data);
                break;
        }
    }

    private void retryIfDisconnected() {
        if (!ConnectionManager.getInstance().isConnected()) {
            tryConnect();
        }
    }



    /**
     * A connection clears both retry and backoff state. A disconnection marks the player offline
     * only while a match is being played, then schedules a retry.
     */
    private void onSocketState(ConnectionManager.State state) {
        switch (state) {
            case CONNECTED:
                reset();
                backoffSeconds = 0;
                break;
            case DISCONNECTED:
                if (MatchManager.getInstance().isPlaying()) {
                    PlayerStatus.setOnline(false);
                }
                scheduleReconnect();
                break;
        }
    }

    private void scheduleReconnect() {
        // Nothing is scheduled while backing off, or while ConnectionManager is already connected,
        // connecting or authenticating.
        if (isBackingOff()) {
            return;
        }
        ConnectionManager.State state = ConnectionManager.getInstance().getState();
        switch (state) {
            case CONNECTED:
            case CONNECTING:
            case AUTHENTICATING:
                break;
            default:
                // Delay doubles after the first failure, capped at 60 seconds
                failureCount++;
                if (failureCount > 1) {
                    // Successive failures wait 1, 2, 4, 8, 16 and 32 seconds; the seventh would be
                    // 64 and is capped to 60, which then repeats until reset.
                    delaySeconds *= 2;
                    if (delaySeconds > 60) {
                        delaySeconds = 60;
                    }
                }
                // Removing first keeps a single pending retry when disconnections repeat.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, delaySeconds * 1000);
                break;
        }
    }

    /**
     * Connects only when not backing off, the SDK is enabled and the device reports a network.
     * Otherwise nothing is scheduled here, so another event has to start the next attempt.
     */
    private void tryConnect() {
        if (isBackingOff()) {
            return;
        }
        if (SdkContext.enabled) {
            if (DeviceUtils.isNetworkAvailable(SdkContext.getContext())) {
                mHandler.removeCallbacks(mRunnable);
                ConnectionManager.getInstance().connect();
            }
        }
    }



    /**
     * Retries only when the network is up and either it was down before, its type changed, or
     * ConnectionManager reports needsReconnect. Losing the network never triggers a retry. The
     * snapshot is updated in every case.
     */
    private void onConnectivityChanged(boolean connected) {
        int type = DeviceUtils.getNetworkType(SdkContext.getContext());
        if (connected && (connected != networkAvailable || type != networkType || ConnectionManager.getInstance().needsReconnect())) {
            reset();
            tryConnect();
        }
        networkAvailable = connected;
        networkType = DeviceUtils.getNetworkType(SdkContext.getContext());
    }

    private int backoffSeconds;

    /**
     * Suspends reconnect attempts for the given number of seconds, then resets and retries.
     */
    public void startBackoff(int seconds) {
        backoffSeconds = seconds;
        // Cancelling first makes a repeated call restart the timer instead of adding a second
        // expiry. A value of zero leaves isBackingOff false and posts the reset for immediate
        // execution.
        mHandler.removeCallbacks(resetRunnable);
        mHandler.postDelayed(resetRunnable, backoffSeconds * 1000);
    }

    boolean isBackingOff() {
        return backoffSeconds != 0;
    }
    /**
     * Uses the last recorded availability rather than a fresh check before reconnecting
     * immediately.
     */
    public void onAppResumed() {
        if (networkAvailable) {
            reset();
            tryConnect();
        }
    }
}
