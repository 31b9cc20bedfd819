/*
 * Wraps one text WebSocket link that start() builds on the first configured socket host. Every
 * outgoing frame passes through sendFrame, which parks it in waitingToSend while no link exists
 * and sends it once start() creates one. A named request registers its callback in
 * waitingForAnswer before the frame goes out. received() parses each incoming text as a Packet and
 * hands the body to the oldest callback waiting on that route, or else passes the raw text to the
 * message listener. Success of the link job counts as connected, and every error, failure or close
 * is reported once through broken() to the error listener.
 */
package qVFO3sx_ralsatra;

import android.util.Log;

import bytes.ByteData;

import com.appsflyer.GsonHolder;

import com.google.gson.JsonParseException;

import config.ServerConfig;

import fetch.Request;

import net.Job;
import net.Listener;
import net.Result;

import o0wYdTG_ralsatra.ErrorListener;
import o0wYdTG_ralsatra.MessageListener;
import o0wYdTG_ralsatra.ResponseCallback;

import oIjaWI5_ralsatra.ApiResponse;

import org.json.JSONObject;

import protocol.Packet;

import websocket.WsConnection;
import websocket.WsListener;
import websocket.WsResponse;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The tracking connection: a text WebSocket to the first game-server host (setting server.hosts).
 * A named request goes out as {route: name, body: json}; a frame coming back under the name of a
 * waiting request answers it (first asked, first answered), any other frame goes to the message
 * listener. What is sent before start() waits and goes out with it.
 */
public class Connection {
    private static final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    private Request link;
    private boolean verbose;
    private ConnectionListener connectionListener;
    private MessageListener messageListener;
    private ErrorListener errorListener;
    /**
     * Holds frames, either String text or ByteData, handed to sendFrame while link is null;
     * start() sends them in order and then clears the list.
     */
    private final List<Object> waitingToSend = new ArrayList<>();
    /**
     * Holds callbacks per route in the order their requests were sent. received() takes from the
     * head, so answers pair with requests first-in-first-out.
     */
    private final Map<String, LinkedList<ResponseCallback>> waitingForAnswer = new HashMap<>();

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void start() {
        // With no hosts, start() returns without a link, so every frame sent later keeps queuing
        // in waitingToSend.
        String[] hosts = ServerConfig.getInstance().getSocketHosts();
        if (hosts.length == 0) {
            return;
        }
        // Only hosts[0] is used. This listener reports success to the connection listener with an
        // empty JSONObject and routes both onError and onFailure to broken().
        link = new Request(hosts[0], new Listener() {
            @Override
            public void onSuccess(Job job, Result result) {
                if (connectionListener != null) {
                    connectionListener.onConnected(Connection.this, new JSONObject());
                }
            }

            @Override
            public void onError(Job job, int errorCode, String errorMessage) {
                broken();
            }

            @Override
            public void onFailure(Job job, Throwable e, Result result) {
                broken();
            }
        });
        // Text frames go to received(). A close and a socket failure both count as broken, while
        // open and closing are ignored.
        link.setListener(new WsListener() {
            @Override
            public void onOpen(WsConnection ws, WsResponse response) {
            }

            @Override
            public void onMessage(WsConnection ws, String text) {
                received(text);
            }

            @Override
            public void onClosing(WsConnection ws, int code, String reason) {
            }

            @Override
            public void onClosed(WsConnection ws, int code, String reason) {
                broken();
            }

            @Override
            public void onFailure(WsConnection ws, Throwable t, WsResponse response) {
                broken();
            }
        });
        // Flushes the queue in the order frames were sent, now that link exists; the results of
        // these sends are not checked.
        for (Object frame : waitingToSend) {
            sendFrame(frame);
        }
        waitingToSend.clear();
    }

    /** Closes the link; nothing more is reported. */
    public void recycle() {
        // After recycle, link is null again, so frames sent later queue up until the next start().
        // Callbacks still waiting are dropped without ever being called.
        if (link != null) {
            link.recycle();
            link = null;
        }
        waitingForAnswer.clear();
    }

    public void send(ByteBuffer data) {
        // Copies the buffer's remaining bytes, which moves its position to the limit, and sends
        // them as one binary frame.
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        sendFrame(ByteData.of(bytes));
    }

    /** Sends a track under its channel's number. */
    public void sendTrack(int channel, String data) {
        Packet track = new Packet();
        // The channel number becomes the route: channel 3 with data d is sent as Gson's JSON of a
        // Packet with route "3" and body d.
        track.route = String.valueOf(channel);
        track.body = data;
        sendFrame(GsonHolder.getGson().toJson(track));
    }

    public void sendTrack(String data) {
        // Sends the text exactly as given, with no route wrapping, so a reply to it can only reach
        // the message listener.
        sendFrame(data);
    }

    public void request(String name, ResponseCallback callback) {
        request(name, null, callback);
    }

    /** @return false when the request could not be queued on the link */
    public boolean request(String name, String json, ResponseCallback callback) {
        Packet request = new Packet();
        request.route = name;
        request.body = json;
        // The callback is queued before sending, so it stays waiting even when the send returns
        // false, until an answer under that route arrives or recycle() clears it.
        if (callback != null) {
            LinkedList<ResponseCallback> waiting = waitingForAnswer.get(name);
            if (waiting == null) {
                waiting = new LinkedList<>();
                waitingForAnswer.put(name, waiting);
            }
            waiting.add(callback);
        }
        // Before start() this returns true, because the frame is only queued.
        return sendFrame(GsonHolder.getGson().toJson(request));
    }

    private boolean sendFrame(Object frame) {
        if (verbose) {
            // Binary frames are logged as their UTF-8 decoding.
            Log.v(TAG, String.valueOf(frame instanceof ByteData ? ((ByteData) frame).utf8() : frame));
        }
        // A queued frame reports true. Otherwise the result is whatever the link's send or
        // sendBinary returns.
        if (link == null) {
            waitingToSend.add(frame);
            return true;
        }
        return frame instanceof ByteData ? link.sendBinary((ByteData) frame) : link.send((String) frame);
    }

    private void received(String text) {
        if (verbose) {
            Log.v(TAG, text);
        }
        Packet answer;
        try {
            // Malformed JSON gives a null answer, and the text then reaches the message listener
            // unchanged.
            answer = GsonHolder.getGson().fromJson(text, Packet.class);
        } catch (JsonParseException notAPacket) {
            answer = null;
        }
        // A frame with no route, or with a route that no request is waiting on, is treated as an
        // unsolicited message.
        LinkedList<ResponseCallback> waiting = answer == null || answer.route == null ? null : waitingForAnswer.get(answer.route);
        if (waiting != null && !waiting.isEmpty()) {
            // Only the body, wrapped in ApiResponse.Result, reaches the oldest callback; the
            // route's list stays in the map even once it is empty.
            waiting.removeFirst().onResponse(new ApiResponse.Result(answer.body));
        } else if (messageListener != null) {
            messageListener.onMessage(text);
        }
    }

    private void broken() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }
}
