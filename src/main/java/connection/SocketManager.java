/*
 * Owns the single client socket used by the connection layer. It builds the list of server URLs,
 * asks SocketConnector to try them, and forwards the resulting socket's callbacks to
 * MessageDispatcher while posting close and failure events on the EventBus. The current socket is
 * held in webSocket, and each listener callback first checks that the calling socket is that one,
 * so callbacks from a replaced socket are ignored. Sends fail with false when no socket is held.
 * useFallback changes the zone part of the URL and forces the list to be rebuilt on the next
 * connect.
 */
package connection;

import bytes.ByteData;

import socket.ClientSocket;
import socket.SocketConnector;

import request.HeartbeatMessage;
import request.LoginMessage;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.appsflyer.GsonHolder;
import com.appsflyer.Logger;
import com.appsflyer.AnalyticsWrapper;
import com.appsflyer.FeatureFlags;

import config.ServerConfig;

import event.EventBus;
import event.EventType;

import message.MessageDispatcher;

import protocol.OutgoingMessage;

import stats.ConnectTracker;

import util.AppUtils;

import websocket.HandshakeResponse;
import websocket.SocketConnection;
import websocket.SocketListener;

import text.StringDecoder;

public class SocketManager extends SocketListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static SocketManager instance;
    private ClientSocket webSocket;

    private String url = "";
    /**
     * Set by useFallback and cleared after a successful connection; while it is set, connect
     * rebuilds urls.
     */
    private boolean usingFallback = false;
    private String fallbackUrl = null;

    public String getUrl() {
        return this.url;
    }

    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public void init() {
        MessageDispatcher.getInstance().init();
    }


    /**
     * Picks the trailing zone part of each URL: from the uid when one exists, else the fallback
     * URL, else obriRel.DeviceUtils.getDefaultZone. A non-empty uid wins even when extractUrl
     * finds no valid zone and returns an empty string.
     */
    private String pickUrl() {
        String uid = rallaZo.UserInfo.getUid();
        String theUrl = "";
        if (!TextUtils.isEmpty(uid)) {
            theUrl = extractUrl(uid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + theUrl);
        } else if (fallbackUrl != null) {
            theUrl = fallbackUrl;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + theUrl);
        } else {
            theUrl = obriRel.DeviceUtils.getDefaultZone();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + theUrl);
        }
        return theUrl;
    }

    /**
     * Returns the last separator-delimited segment of the uid when there are at least two segments
     * and isValidZone accepts it, else an empty string. For example, a uid of three segments
     * yields its third segment only if that is a valid zone.
     */
    private String extractUrl(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        String result = "";
        if (!TextUtils.isEmpty(uid)) {
            if (uid.contains(StringDecoder.decode(new byte[]{}, ""))) {
                String[] tmp = uid.split(StringDecoder.decode(new byte[]{}, ""));
                if (tmp.length > 1) {
                    if (obriRel.DeviceUtils.isValidZone(tmp[tmp.length - 1]))
                        result = tmp[tmp.length - 1];
                }
            }
        }
        return result;
    }

    /**
     * Cached URL list in the same order as ServerConfig.getSocketHosts, rebuilt only when it is
     * null or a fallback is pending.
     */
    String[] urls;

    public void connect() {
        if (usingFallback) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[(ServerConfig.getInstance().getSocketHosts().length)];
            String param;
            if (AppUtils.isTestEnvironment(SdkContext.getContext())) {
                param = StringDecoder.decode(new byte[]{}, "");
            } else {
                param = StringDecoder.decode(new byte[]{}, "");
            }
            for (int i = 0; i < urls.length; ++i) {
                // Each URL joins a host, the path chosen by isTestEnvironment, two decoded pieces,
                // the FeatureFlags name prefix and the zone from pickUrl.
                urls[i] = (ServerConfig.getInstance().getSocketHosts()[i]) + param + StringDecoder.decode(new byte[]{}, "") + StringDecoder.decode(new byte[]{}, "") + FeatureFlags.getNamePrefix() + pickUrl();
                Logger.d(TAG, urls[i]);
            }
        }

        // The field is cleared before recycling, so any callback the old socket still delivers
        // fails the identity checks below.
        final ClientSocket tmpSocket = webSocket;
        webSocket = null;
        if (tmpSocket != null) {
            tmpSocket.recycle();
        }
        ConnectTracker.getInstance().onConnectStart();
        SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(final ClientSocket socket, final HandshakeResponse response) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ConnectTracker.getInstance().onConnectSuccess();
                usingFallback = false;
                fallbackUrl = null;
                // Storing the socket before calling onOpen lets onOpen's identity check pass.
                url = socket.getUrl();
                webSocket = socket;
                socket.setListener(SocketManager.this);
                onOpen(socket, response);
            }

            @Override
            public void onAllFailed() {
                // Passing null passes onClose's identity check because connect already cleared
                // webSocket, so a complete failure is reported like a normal close.
                onClose(null, 0, "");
            }
        });
    }

    /**
     * @param text The text to be sent
     * @return false on immediate failure
     */
    public boolean send(String text) {
        // Reading the field into a local keeps the null check and the send on the same socket even
        // if a callback clears the field meanwhile.
        SocketConnection socket = webSocket;
        if (socket == null) {
            return false;
        }
        return socket.send(text);
    }

    public boolean sendEvent(final OutgoingMessage event) {
        // Login and heartbeat messages are sent even before the connection is ready
        if (event instanceof LoginMessage || event instanceof HeartbeatMessage
                || ConnectionManager.getInstance().isConnected()) {
            // The event is serialized to JSON with the shared Gson instance and sent as text.
            return send(GsonHolder.getGson().toJson(event));
        }
        return false;
    }

    public boolean sendBytes(byte[] data) {
        try {
            ClientSocket theSocket = webSocket;
            if (theSocket == null) {
                return false;
            }
            // Any exception while sending is swallowed and reported as false, the same result as
            // having no socket.
            if (theSocket.sendBinary(ByteData.of(data))) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public void onOpen(final SocketConnection socket, final HandshakeResponse response) {
        // Also called directly from connect's success callback. It tells MessageDispatcher that
        // the connection is open.
        if (webSocket != socket) {
            return;
        }
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().handleOpen();
    }

    @Override
    public void onMessage(final SocketConnection socket, final ByteData data) {
        if (webSocket != socket) {
            return;
        }
        MessageDispatcher.getInstance().handleMessage(data);
    }

    @Override
    public void onClosing(final SocketConnection socket, final int code, String reason) {
        // Only logs; the socket is dropped later in onClose.
        if (webSocket != socket) {
            return;
        }
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClose(final SocketConnection socket, final int code, String reason) {
        if (webSocket != socket) {
            return;
        }
        // Clearing the socket before notifying makes sends attempted by the dispatcher or event
        // listeners fail at once.
        clearSocket();
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);
        MessageDispatcher.getInstance().handleClose(code, reason);
        EventBus.getInstance().post(EventType.SOCKET_CLOSED, null);
        AnalyticsWrapper.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void clearSocket() {
        webSocket = null;
    }

    @Override
    public void onFailure(final SocketConnection socket, final Throwable t, HandshakeResponse response) {
        // Mirrors onClose, but reports through handleError and SOCKET_FAILED, and appends the
        // throwable's message for analytics.
        if (webSocket != socket) {
            return;
        }
        clearSocket();
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().handleError(
                StringDecoder.decode(new byte[]{}, ""));
        EventBus.getInstance().post(EventType.SOCKET_FAILED, null);
        AnalyticsWrapper.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());
    }

    /**
     * Takes effect on the next connect, which rebuilds the URL list; pickUrl uses this URL only
     * when the uid is empty.
     */
    public void useFallback(String url) {
        usingFallback = true;
        this.fallbackUrl = url;
    }

}
