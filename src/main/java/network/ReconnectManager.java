/*
 * Drives automatic reconnection of the login session from events posted on the event center.
 * Network changes, session state changes, connect requests and session checks all lead to
 * tryConnect, which asks LoginManager to connect only when no pause is set, the SDK is enabled and
 * a network exists. Disconnects schedule retries on a main-looper Handler with doubling delays.
 * scheduleReconnect sets a timed pause that blocks retries and then reconnects with a fresh
 * backoff. init must run first so events reach this observer and the starting network state is
 * recorded.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkContext;

import user.UserStore;

public class ReconnectManager implements event.EventObserver {

	private final static int INITIAL_RETRY_DELAY = 1; // seconds

	private Handler mHandler = new Handler(Looper.getMainLooper());

	private boolean retryScheduled = false;

	private int retryCount = 0;

	/**
	 * Current wait in seconds before the next retry; scheduleBackoff doubles it and caps it at 60.
	 */
	private int retryDelay = INITIAL_RETRY_DELAY;

	private boolean lastConnected;

	private int lastNetworkType;

	private static ReconnectManager instance;

	public static ReconnectManager getInstance() {
		if (instance == null) {
			instance = new ReconnectManager();
		}
		return instance;
	}

	public void init() {
		event.EventCenter.getInstance().register(this, event.EventId.NETWORK_CHANGED);
		event.EventCenter.getInstance().register(this, event.EventId.LOGIN_STATE_CHANGED);
		event.EventCenter.getInstance().register(this, event.EventId.CONNECT_REQUESTED);
		event.EventCenter.getInstance().register(this, event.EventId.SESSION_CHECK);

		lastConnected = obriRel.DeviceUtils.isNetworkAvailable(com.appsflyer.SdkContext.getContext());
		lastNetworkType = obriRel.DeviceUtils.getNetworkType(com.appsflyer.SdkContext.getContext());
		resetRetry();
	}

	public void resetRetry() {
		mHandler.removeCallbacks(retryRunnable);
		retryScheduled = false;
		retryCount = 0;
		retryDelay = INITIAL_RETRY_DELAY;
	}

	@Override
	public void onEvent(event.EventId eventId, Object args) {
		switch (eventId) {
		case NETWORK_CHANGED:
			onNetworkChanged((Boolean) args);
			break;
		case LOGIN_STATE_CHANGED:
			onSessionState((LoginManager.State) args);
			break;
		case CONNECT_REQUESTED:
			retryIfNotConnected();
			break;
		case SESSION_CHECK:
			onForeground();
			break;
		default:
			break;
		}
	}

	private void retryIfNotConnected() {
		if (!LoginManager.getInstance().isLoggedIn()) {
			tryConnect();
		}
	}

	private void onSessionState(LoginManager.State state) {
		switch (state) {
		case LOGGED_IN:
			resetRetry();
			pendingDelay = 0;
			break;
		case DISCONNECTED:
			if (config.AppConfig.getInstance().isAutoLoginLimited()) {
				UserStore.setAutoLogin(false);
			}
			scheduleBackoff();
			break;
		default:
			break;
		}
	}

	// 秒数，非 0 时暂停重连
	private int pendingDelay;

	/**
	 * Each call counts one failure. The first waits 1 s, then 2, 4, 8, 16 and 32 s; from the
	 * seventh call the doubled 64 is capped to 60 s. When the state is logged in, connecting or
	 * logging in, nothing is scheduled.
	 */
	private void scheduleBackoff() {
		if (isDelayPending()) {
			return;
		}
		LoginManager.State state = LoginManager.getInstance().getState();
		switch (state) {
		case LOGGED_IN:
			break;
		case CONNECTING:
			break;
		case LOGGING_IN:
			break;
		default:
			retryCount++;
			if (retryCount > 1) {
				retryDelay *= 2;
				if (retryDelay > 60) {
					retryDelay = 60;
				}
			}
			// Removing first keeps at most one retry pending.
			mHandler.removeCallbacks(retryRunnable);
			mHandler.postDelayed(retryRunnable, retryDelay * 1000);
			break;
		}
	}

	Runnable retryRunnable = new Runnable() {
		@Override
		public void run() {
			tryConnect();
		}
	};

	/**
	 * Runs when a scheduleReconnect pause ends: it clears the pause, restarts backoff from 1 s and
	 * attempts a connection.
	 */
	Runnable resetRunnable = new Runnable() {
		@Override
		public void run() {
			pendingDelay = 0;
			resetRetry();
			tryConnect();
		}
	};

	private void tryConnect() {
		if (isDelayPending()) {
			return;
		}
		if (!SdkContext.enabled) {
			return;
		}
		// 必须已经存在网络
		if (!obriRel.DeviceUtils.isNetworkAvailable(SdkContext.getContext())) {
			return;
		}
		// Cancels any pending backoff retry so it cannot start a second connect after this one.
		mHandler.removeCallbacks(retryRunnable);
		LoginManager.getInstance().connect();
	}

	private void onNetworkChanged(boolean connected) {
		int networkType = obriRel.DeviceUtils.getNetworkType(SdkContext.getContext());
		if (connected) {
			// Reconnects only when the network comes back, the network type changes, or
			// LoginManager reports a reconnect is needed; losing the network only records the new
			// state.
			if (connected != lastConnected || networkType != lastNetworkType || LoginManager.getInstance().needsReconnect()) {
				resetRetry();
				tryConnect();
			}
		}
		lastConnected = connected;
		lastNetworkType = obriRel.DeviceUtils.getNetworkType(SdkContext.getContext());
	}

	/**
	 * Set PendingDelay,and reset after delay
	 * 
	 * @param delay , unit is second
	 */
	public void scheduleReconnect(int delay) {
		// While this is non-zero, tryConnect and scheduleBackoff return early; reposting
		// resetRunnable means a later call replaces an earlier pause.
		pendingDelay = delay;
		mHandler.removeCallbacks(resetRunnable);
		mHandler.postDelayed(resetRunnable, pendingDelay * 1000);
	}

	boolean isDelayPending() {
		return pendingDelay != 0;
	}

	public void onForeground() {
		if (lastConnected) {
			resetRetry();
			tryConnect();
		}
	}
}
