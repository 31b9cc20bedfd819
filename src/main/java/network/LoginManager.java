/*
 * Drives the socket link through a four-state machine and logs in once the link opens. init()
 * registers for the socket's events, starts the connection and reconnect helpers, then connects.
 * onEvent moves to LOGGING_IN on open and sends the login request, and moves to LOGGED_IN only on
 * the login reply; any close or failure returns to DISCONNECTED. Every transition goes through
 * setState, so observers of LOGIN_STATE_CHANGED see each one.
 */
package network;

import android.text.TextUtils;

import belvoRa.MessageKeys;

import event.EventCenter;
import event.EventId;
import event.EventObserver;

import login.LoginRequest;
import login.TokenLoginRequest;

import protocol.Reply;

import rallaZo.UserInfo;

import user.UserStore;

/**
 * Owns the text link to the game server. connect() races the hosts (SocketConnection); once the
 * link is open it logs in, with the stored session token while auto login is on
 * (TokenLoginRequest), else as the stored user (LoginRequest); the reply to the login makes it
 * LOGGED_IN (its config and session applied), the link's end DISCONNECTED. Each change is posted on
 * the event center as LOGIN_STATE_CHANGED.
 */
public class LoginManager implements EventObserver {
    public enum State { DISCONNECTED, CONNECTING, LOGGING_IN, LOGGED_IN }

    private static LoginManager instance;
    /**
     * Starts DISCONNECTED, so needsReconnect() is true even before init().
     */
    private State state = State.DISCONNECTED;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Starts the link: listens to the socket, starts the reconnect manager, then the first connect. */
    public void init() {
        // Registration comes before connect() below, so the first link's open event already finds
        // this observer.
        EventCenter.getInstance().register(this, EventId.SOCKET_OPENED);
        EventCenter.getInstance().register(this, EventId.SOCKET_MESSAGE);
        EventCenter.getInstance().register(this, EventId.SOCKET_CLOSED);
        EventCenter.getInstance().register(this, EventId.SOCKET_FAILED);
        SocketConnection.getInstance().init();
        ReconnectManager.getInstance().init();
        connect();
    }

    public void connect() {
        setState(State.CONNECTING);
        SocketConnection.getInstance().connect();
    }

    public boolean isLoggedIn() {
        return state == State.LOGGED_IN;
    }

    public State getState() {
        return state;
    }

    /**
     * True only in DISCONNECTED, so a link that is still connecting or logging in is not
     * restarted.
     */
    public boolean needsReconnect() {
        return state == State.DISCONNECTED;
    }

    @Override
    public void onEvent(EventId id, Object data) {
        switch (id) {
            case SOCKET_OPENED:
                setState(State.LOGGING_IN);
                SocketConnection.getInstance().sendMessage(loginRequest());
                break;
            case SOCKET_MESSAGE:
                // Other frames, and a login reply arriving in any other state, are ignored here;
                // the reply is applied before LOGGED_IN is announced, so observers of that change
                // find it in place.
                if (state == State.LOGGING_IN && MessageKeys.CONN_HANDLER_LOGIN.equals(((Reply) data).route)) {
                    applyLogin(((Reply) data).body);
                    setState(State.LOGGED_IN);
                }
                break;
            case SOCKET_CLOSED:
            case SOCKET_FAILED:
                setState(State.DISCONNECTED);
                break;
            default:
                break;
        }
    }

    /** The old SDK's login reply: its config (kept for the next start), the user's session and the net-opt switch. */
    private static void applyLogin(String body) {
        bKzzXG0_ralsatra.LoginReply login = com.appsflyer.GsonHolder.getGson().fromJson(body, bKzzXG0_ralsatra.LoginReply.class);
        // A null parse result, as Gson gives for an empty body, leaves config and session
        // untouched.
        if (login == null) {
            return;
        }
        dormeTo.RemoteConfig config = dormeTo.RemoteConfig.getInstance();
        // The full reply text is stored first; the session is saved only when the reply carries
        // data; then the parsed reply is applied to config and net options.
        config.parseAndSave(body);
        if (login.data != null) {
            dormeTo.UserSession.getInstance().save(login.data);
        }
        config.applyResponse(login);
        dormeTo.NetOptManager.getInstance().applyLogin(login, body);
    }

    private LoginRequest loginRequest() {
        String token = UserInfo.getSessionKey();
        LoginRequest request;
        // Token login needs auto login on and a non-empty stored session key; otherwise a plain
        // login is built, and both kinds carry the uid.
        if (UserStore.isAutoLogin() && !TextUtils.isEmpty(token)) {
            TokenLoginRequest tokenLogin = new TokenLoginRequest();
            tokenLogin.token = token;
            request = tokenLogin;
        } else {
            request = new LoginRequest();
        }
        request.uid = UserInfo.getUid();
        return request;
    }

    private void setState(State state) {
        this.state = state;
        // Posts on every call, even when the state has not changed.
        EventCenter.getInstance().post(EventId.LOGIN_STATE_CHANGED, state);
    }
}
