package connection;

import android.os.Handler;
import android.os.Looper;

import belvoRa.MessageKeys;

import event.EventBus;
import event.EventType;

import protocol.Packet;

import request.HeartbeatMessage;
import request.LoginMessage;

/**
 * Owns the binary link to the game server. connect() races the hosts (SocketManager); once the link
 * is open it logs in (LoginMessage) and beats every 30 s (HeartbeatMessage); the reply to the login
 * makes it CONNECTED, the link's end DISCONNECTED. Each change is posted on the bus as
 * CONNECTION_STATE_CHANGED (the reconnect manager) and CONNECTION_STATE (billing).
 */
public class ConnectionManager {
    public enum State { DISCONNECTED, CONNECTING, AUTHENTICATING, CONNECTED }

    private static final long HEARTBEAT_MS = 30 * 1000L;
    private static ConnectionManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.DISCONNECTED;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            SocketManager.getInstance().sendEvent(new HeartbeatMessage());
            EventBus.getInstance().post(EventType.HEARTBEAT, null);
            handler.postDelayed(this, HEARTBEAT_MS);
        }
    };

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /** Starts the link: the socket layer, the reconnect manager, then the first connect. */
    public void init() {
        SocketManager.getInstance().init();
        ReconnectManager.getInstance().init();
        connect();
    }

    public void connect() {
        setState(State.CONNECTING);
        SocketManager.getInstance().connect();
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public State getState() {
        return state;
    }

    public boolean needsReconnect() {
        return state == State.DISCONNECTED;
    }

    public void onOpened() {
        setState(State.AUTHENTICATING);
        LoginMessage login = new LoginMessage();
        login.uid = rallaZo.URyhRWi_ralsatra_2.getUid();
        SocketManager.getInstance().sendEvent(login);
        handler.removeCallbacks(heartbeat);
        heartbeat.run();
    }

    public void onPacket(Packet packet) {
        if (state == State.AUTHENTICATING && MessageKeys.CONN_HANDLER_LOGIN.equals(packet.route)) {
            // hook: the login reply's session and config (packet.body) are to be applied here
            setState(State.CONNECTED);
        }
    }

    public void onClosed() {
        handler.removeCallbacks(heartbeat);
        setState(State.DISCONNECTED);
    }

    private void setState(State state) {
        this.state = state;
        EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, state);
        EventBus.getInstance().post(EventType.CONNECTION_STATE, state);
        // hook: the new SDK's bus (fendaRia) is to get the state here, as tDL9GiT_ralsatra's enum
    }
}
