/*
 * Owns the single active WebSocket client and turns its callbacks into event-center posts. connect
 * builds and caches one candidate URL per configured socket host, drops the previous client, and
 * lets SocketConnector find a working URL; the client that connects becomes current, with this
 * object as its listener. Each listener callback ignores any client that is not current. Outgoing
 * requests are serialized with Gson, and before login only login requests go out.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.Logger;

import connector.SocketClient;
import connector.SocketConnector;

import login.LoginRequest;
import login.TokenLoginRequest;

import protocol.Reply;
import protocol.Request;

import websocket.WsConnection;
import websocket.WsListener;
import websocket.WsResponse;

public class SocketConnection extends WsListener {

	private final static String TAG = codec.StringDecoder.decode(new byte[]{},"");

	private SocketClient connection;

	private String url = "";


	private boolean customUrlSet = false;

	private String customUrl = null;

	String[] urls;

	public String getUrl() {
		return url;
	}

	private static SocketConnection instance;

	public static SocketConnection getInstance() {
		if (instance == null) {
			instance = new SocketConnection();
		}
		return instance;
	}

	public void init() {
	}

	/**
	 * Picks the zone suffix in priority order: one taken from the uid, else the custom value, else
	 * the default zone. A non-empty uid without a valid zone yields "" and does not fall through
	 * to the other sources.
	 */
	private String resolveUrlSuffix() {
		String suffix;
		String uid = rallaZo.UserInfo.getUid();
		if (!TextUtils.isEmpty(uid)) {
			suffix = extractSuffix(uid);
			Log.v(TAG, codec.StringDecoder.decode(new byte[]{},"") + suffix);
		} else if (customUrl != null) {
			suffix = customUrl;
			Log.v(TAG, codec.StringDecoder.decode(new byte[]{},"") + suffix);
		} else {
			// 预设指定分区
			suffix = obriRel.DeviceUtils.getDefaultZone();
			Log.v(TAG, codec.StringDecoder.decode(new byte[]{},"") + suffix);
		}
		return suffix;
	}

	private String extractSuffix(String uid) {
		if (TextUtils.isEmpty(uid)) {
			return "";
		}

		String suffix = "";
		// Only the segment after the last separator counts, and only if DeviceUtils accepts it as
		// a zone; a uid with no separator, or with an invalid last segment, gives "".
		if (!TextUtils.isEmpty(uid) && uid.contains(codec.StringDecoder.decode(new byte[]{},""))) {
			String[] arr = uid.split(codec.StringDecoder.decode(new byte[]{},""));
			if (arr.length > 1) {
				String cfc_id = arr[arr.length - 1];
				if (obriRel.DeviceUtils.isValidZone(cfc_id)) {
					suffix = cfc_id;
				}
			}
		}
		return suffix;
	}

	public void connect() {
		// A custom URL forces the cached list to be rebuilt; otherwise the list from an earlier
		// call is reused.
		if (customUrlSet) {
			urls = null;
		}
		if (urls == null) {
			String domain;
			urls = new String[config.ServerConfig.getInstance().getSocketHosts().length];
			boolean wsSafe = util.AppUtils.useSecureSocket(com.appsflyer.SdkContext.getContext());
			if (wsSafe) {
				domain = codec.StringDecoder.decode(new byte[]{},"");
			} else {
				domain = codec.StringDecoder.decode(new byte[]{},"");
			}
			for (int i = 0; i < urls.length; i++) {
				urls[i] = config.ServerConfig.getInstance().getSocketHosts()[i] + domain;
				// The zone suffix is added only in compatible mode, and the extra parameter also
				// depends on that mode.
				if (config.AppConfig.getInstance().isCompatible()) {
					urls[i] += codec.StringDecoder.decode(new byte[]{},"") + resolveUrlSuffix();
				}
				if (config.AppConfig.getInstance().useExtraParam()) {
					if (config.AppConfig.getInstance().isCompatible()) {
						urls[i] += codec.StringDecoder.decode(new byte[]{},"");
					} else {
						urls[i] += codec.StringDecoder.decode(new byte[]{},"");
					}
				}
			}
		}

		SocketClient tmp = connection;
		// Clearing the field before recycling makes any later callback from the old client fail
		// the identity check in the listener methods.
		connection = null;
		if (tmp != null) {
			tmp.recycle();
		}

		// profiler
		stats.ConnectTracker.getInstance().onConnectStart();
		SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {

			@Override
			public void onFailed() {
				// Because connection is already null here, onClosed(null, ...) passes its identity
				// check and posts SOCKET_CLOSED for the failed attempt.
				SocketConnection.this.onClosed(null, 0, "");
			}

			@Override
			public void onConnected(SocketClient client, WsResponse response) {
				
				Log.v(codec.StringDecoder.decode(new byte[]{},""), codec.StringDecoder.decode(new byte[]{},""));

				// profiler
				stats.ConnectTracker.getInstance().onConnectSuccess();

				// Clearing the custom flag lets later connects reuse the cached list instead of
				// rebuilding it.
				customUrlSet = false;
				customUrl = null;
				url = client.getUrl();
				connection = client;
				client.setListener(SocketConnection.this);
				SocketConnection.this.onOpen(client, response);
			}
		});
	}

	boolean send(String msg) {
		// Reading the field once means the null check and the send act on the same client.
		WsConnection ws = connection;
		if (ws == null) {
			return false;
		}
		return ws.send(msg);
	}

	public boolean sendMessage(Request msg) {
		// 1 如果是登录成功前，还是允许登录包的发送
		if (!(msg instanceof LoginRequest) && !(msg instanceof TokenLoginRequest)) {
			if (!LoginManager.getInstance().isLoggedIn()) {
				return false;
			}
		}
		return send(GsonHolder.getGson().toJson(msg));
	}

	@Override
	public void onOpen(WsConnection ws, WsResponse response) {
		if (this.connection != ws) {
			return;
		}
		Logger.d(TAG, codec.StringDecoder.decode(new byte[]{},""));
		event.EventCenter.getInstance().post(event.EventId.SOCKET_OPENED, null);
	}

	@Override
	public void onMessage(WsConnection ws, String msg) {
		if (this.connection != ws) {
			return;
		}
		Logger.d(TAG, codec.StringDecoder.decode(new byte[]{},""));
		// 1 解析msg
		Reply re = GsonHolder.getGson().fromJson(msg, Reply.class);
		// If parsing yields null the message is dropped; otherwise the raw text is kept on the
		// Reply.
		if (re == null) {
			return;
		}
		re.raw = msg;
		event.EventCenter.getInstance().post(event.EventId.SOCKET_MESSAGE, re);
	}

	@Override
	public void onClosing(WsConnection ws, int code, String reason) {
		if (this.connection != ws) {
			return;
		}
		Logger.d(TAG, codec.StringDecoder.decode(new byte[]{},""));
	}

	@Override
	public void onClosed(WsConnection ws, int code, String reason) {
		if (this.connection != ws) {
			return;
		}
		clearConnection();
		Logger.d(TAG, codec.StringDecoder.decode(new byte[]{},""));
		event.EventCenter.getInstance().post(event.EventId.SOCKET_CLOSED, null);
	}

	private void clearConnection() {
		connection = null;
	}

	@Override
	public void onFailure(WsConnection ws, Throwable exception, WsResponse response) {
		if (this.connection != ws) {
			return;
		}
		clearConnection();
		Logger.d(TAG, codec.StringDecoder.decode(new byte[]{},""));
		event.EventCenter.getInstance().post(event.EventId.SOCKET_FAILED, null);
	}

	public void setCustomUrl(String customUrl) {
		// Takes effect on the next connect, which rebuilds the URL list; the value becomes the
		// suffix only in compatible mode and when no uid is stored.
		this.customUrlSet = true;
		this.customUrl = customUrl;
	}
}
