/*
 * Drives one link through DISCONNECTED, CONNECTING, AUTHENTICATING and CONNECTED. connect() hands
 * off to the socket layer, which calls back onOpened, onPacket and onClosed on this singleton.
 * Every change goes through setState, which posts on two EventBus keys and on the fendaRia bus, so
 * listeners hear each step in the order it happens. The heartbeat runnable reschedules itself on
 * the main looper until onClosed removes it, and the login reply is stored in several SDK managers
 * before CONNECTED is announced.
 */
package connection;

import android.os.Handler;
import android.os.Looper;

import belvoRa.MessageKeys;

import com.appsflyer.GsonHolder;
import com.google.gson.Gson;

import event.EventBus;
import event.EventType;

import protocol.Packet;

import request.HeartbeatMessage;
import request.LoginMessage;

/**
 * Owns the binary link to the game server. connect() races the hosts (SocketManager); once the link
 * is open it logs in (LoginMessage) and beats every 30 s (HeartbeatMessage); the reply to the login
 * makes it CONNECTED (its config and session applied), the link's end DISCONNECTED. Each change is
 * posted on the bus as CONNECTION_STATE_CHANGED (the reconnect manager) and CONNECTION_STATE (old
 * billing), and on the new SDK's bus (its billing).
 */
public class ConnectionManager {
    public enum State { DISCONNECTED, CONNECTING, AUTHENTICATING, CONNECTED }

    /**
     * The gap between heartbeats is 30 000 ms; the first heartbeat goes out right after the login,
     * not 30 s later.
     */
    private static final long HEARTBEAT_MS = 30 * 1000L;
    private static ConnectionManager instance;

    /**
     * Bound to the main looper, so heartbeats always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.DISCONNECTED;

    /**
     * Sends a heartbeat, announces it, then schedules itself again; only removeCallbacks stops the
     * loop.
     */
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
        // Both managers are initialised before the first connect(), which uses SocketManager
        // straight away.
        SocketManager.getInstance().init();
        ReconnectManager.getInstance().init();
        connect();
    }

    public void connect() {
        // CONNECTING is announced before the socket starts, so listeners see it even if the
        // attempt fails at once.
        setState(State.CONNECTING);
        SyleRen.AnalyticsManager.getInstance().reportLaunchStage1();
        SocketManager.getInstance().connect();
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public State getState() {
        return state;
    }

    public boolean needsReconnect() {
        // Only DISCONNECTED counts; an attempt still CONNECTING or AUTHENTICATING is left to
        // finish.
        return state == State.DISCONNECTED;
    }

    public void onOpened() {
        // Runs when the socket opens: it moves to AUTHENTICATING, sends the login with the user's
        // uid, then starts heartbeats.
        setState(State.AUTHENTICATING);
        SyleRen.AnalyticsManager.getInstance().reportLaunchStage2();
        LoginMessage login = new LoginMessage();
        login.uid = rallaZo.UserInfo.getUid();
        SocketManager.getInstance().sendEvent(login);
        SyleRen.AnalyticsManager.getInstance().reportLaunchStage3();
        // Removing any pending heartbeat before running one keeps a single loop when the link
        // reopens; without this, each reopen would add another 30 s chain.
        handler.removeCallbacks(heartbeat);
        heartbeat.run();
    }

    public void onPacket(Packet packet) {
        // Only a login reply received while AUTHENTICATING makes the link CONNECTED; any other
        // packet, or a later login reply, is ignored here.
        if (state == State.AUTHENTICATING && MessageKeys.CONN_HANDLER_LOGIN.equals(packet.route)) {
            // The reply is applied before CONNECTED is posted, so state listeners find the config
            // and session already saved.
            applyLogin(packet.body);
            setState(State.CONNECTED);
            SyleRen.AnalyticsManager.getInstance().reportLaunchStage4();
        }
    }

    public void onClosed() {
        // Stops the heartbeat loop; the next onOpened starts it again.
        handler.removeCallbacks(heartbeat);
        setState(State.DISCONNECTED);
    }

    /**
     * Posts even when the state is unchanged, so a connect() while already CONNECTING announces
     * CONNECTING again.
     */
    private void setState(State state) {
        this.state = state;
        EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, state);
        EventBus.getInstance().post(EventType.CONNECTION_STATE, state);
        // This third post carries ConnectionStatus's own state, not the value just set.
        fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.lYiIYei_ralsatra,
                tDL9GiT_ralsatra.ConnectionStatus.getInstance().getState());
    }

    /** The new SDK's login reply: its config, the user's session, owned items and net-opt switch; billing then syncs them. */
    private static void applyLogin(String body) {
        // The same body is parsed three times: into the login reply, the config reply and the
        // owned items. A body that parses to null stops here, so nothing is saved.
        Gson gson = GsonHolder.getGson();
        bKzzXG0_ralsatra.LoginReply login = gson.fromJson(body, bKzzXG0_ralsatra.LoginReply.class);
        if (login == null) {
            return;
        }
        solraZo.ConfigManager config = solraZo.ConfigManager.getInstance();
        config.saveFromJson(body);
        config.handleResponse(gson.fromJson(body, ZalteRia.ConfigReply.class));
        // The session is saved only when the reply carries data; config and net-opt are applied
        // either way.
        if (login.data != null) {
            solraZo.NewSdkUserSession.getInstance().save(login.data);
        }
        solraZo.NewSdkNetOptManager.getInstance().userData = gson.fromJson(body, ZalteRia.OwnedItems.class);
        solraZo.NewSdkNetOptManager.getInstance().applyLogin(login, body);
        // Published last, after the session and items are stored.
        fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.Fi0z4uD_ralsatra, null);
    }
}
