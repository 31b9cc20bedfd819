/*
 * One WebSocket attempt with three roles: a race job reporting to a net.Listener, a binary socket
 * reporting to a SocketListener, and a text link reporting to a WsListener. OkHttp's reports pass
 * through Relay onto the main looper. The private handlers then choose the first listener that is
 * set, in the order binary, text, race. The state leaves RUNNING once, for SUCCEEDED on open or
 * FAILED on cancel, close or failure, and never returns, so an open that arrives after a cancel is
 * ignored.
 */
package fetch;

import android.os.Handler;
import android.os.Looper;

import bytes.ByteData;

import connector.SocketClient;

import net.Job;
import net.Listener;
import net.Result;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import socket.ClientSocket;

import websocket.SocketListener;
import websocket.WsListener;

import java.nio.charset.StandardCharsets;

/**
 * One attempt of a URL race: a WebSocket to one URL (OkHttp), opened as soon as the attempt is made.
 * Its opening, close or failure goes to the race's listener until the owner takes the link with
 * setListener; from then on frames, close and failure go to that listener, a binary one getting
 * every frame as bytes, a text one as text. Everything is reported on the main looper, in order.
 */
public class Request implements Job, ClientSocket, SocketClient {
    public enum State { RUNNING, SUCCEEDED, FAILED }

    /**
     * One OkHttp client shared by every attempt, so all races share its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every listener call is posted through this handler on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final WebSocket socket;
    private Listener listener;
    private SocketListener socketListener;
    private WsListener wsListener;
    /**
     * volatile, so a read from another thread sees the latest state.
     */
    private volatile State state = State.RUNNING;

    public Request(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
        // The socket starts connecting in the constructor, so creating a Request already starts
        // its attempt.
        this.socket = CLIENT.newWebSocket(new okhttp3.Request.Builder().url(url).build(), new Relay());
    }

    public State getState() {
        return state;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** Called on the race's winner: its socket is already the open link, so nothing is left to run. */
    public void execute() {
    }

    /** Drops a losing attempt: the race hears no more of it. */
    public void cancel() {
        // Clearing the race listener first stops opened, closed and failed from reporting to the
        // race.
        listener = null;
        if (state == State.RUNNING) {
            state = State.FAILED;
        }
        // Tears the socket down at once; any report that OkHttp still sends reaches only the owner
        // listeners that are still set.
        socket.cancel();
    }

    @Override
    public void recycle() {
        // The owner listeners are cleared before cancel, so whatever OkHttp reports for the
        // cancelled socket goes nowhere.
        socketListener = null;
        wsListener = null;
        cancel();
    }

    @Override
    public void setListener(SocketListener listener) {
        socketListener = listener;
    }

    @Override
    public void setListener(WsListener listener) {
        wsListener = listener;
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean sendBinary(ByteData data) {
        return socket.send(ByteString.of(data.toByteArray()));
    }

    private void opened() {
        // Only a running attempt can win; an open reported after a cancel or failure is dropped.
        if (state != State.RUNNING) {
            return;
        }
        state = State.SUCCEEDED;
        if (listener != null) {
            // Reports the win with a new Result; the race's owner then takes this attempt as its
            // link.
            listener.onSuccess(this, new Result());
        }
    }

    private void frame(String text, byte[] bytes) {
        if (socketListener != null) {
            // A binary owner gets text frames as their UTF-8 bytes, and a text owner gets binary
            // frames decoded as UTF-8; frames that arrive before either owner is set are dropped.
            socketListener.onMessage(this, ByteData.of(bytes != null ? bytes : text.getBytes(StandardCharsets.UTF_8)));
        } else if (wsListener != null) {
            wsListener.onMessage(this, text != null ? text : new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /**
     * Only the owner listeners hear the closing; the race does not.
     */
    private void closing(int code, String reason) {
        if (socketListener != null) {
            socketListener.onClosing(this, code, reason);
        } else if (wsListener != null) {
            wsListener.onClosing(this, code, reason);
        }
    }

    private void closed(int code, String reason) {
        if (socketListener != null) {
            socketListener.onClose(this, code, reason);
        } else if (wsListener != null) {
            wsListener.onClosed(this, code, reason);
        } else if (listener != null) {
            if (state == State.RUNNING) {
                state = State.FAILED;
            }
            listener.onError(this, code, reason);
        }
    }

    private void failed(Throwable t) {
        // One new Result per failure, given to the single listener that takes the report.
        Result result = new Result();
        if (socketListener != null) {
            socketListener.onFailure(this, t, result);
        } else if (wsListener != null) {
            wsListener.onFailure(this, t, result);
        } else if (listener != null) {
            if (state == State.RUNNING) {
                state = State.FAILED;
            }
            listener.onFailure(this, t, result);
        }
    }

    /** OkHttp reports on its own threads; each report is handed to the main looper. */
    private class Relay extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Posting keeps the reports in arrival order on the main thread, where the handlers
            // read the listener fields.
            MAIN.post(() -> opened());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            MAIN.post(() -> frame(text, null));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // The bytes are copied out of the ByteString on OkHttp's thread, before the hop to the
            // main thread.
            byte[] data = bytes.toByteArray();
            MAIN.post(() -> frame(null, data));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close at once with a normal close (code 1000) on OkHttp's thread,
            // so the close handshake can finish and onClosed can follow.
            webSocket.close(1000, null);
            MAIN.post(() -> closing(code, reason));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            MAIN.post(() -> closed(code, reason));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            MAIN.post(() -> failed(t));
        }
    }
}
