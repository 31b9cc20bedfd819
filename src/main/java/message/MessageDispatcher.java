/*
 * One lazily created instance receives the link's callbacks. handleMessage parses each frame with
 * Gson and hands it on in a fixed order: first ConnectionManager, then the fendaRia MessageBus as
 * a ServerReply, then EventBus, and for the heartbeat route also EventCenter. Open, close and
 * error only notify ConnectionManager, and close and error both call onClosed, so the owner cannot
 * tell them apart.
 */
package message;

import belvoRa.MessageKeys;

import bytes.ByteData;

import com.appsflyer.GsonHolder;

import com.google.gson.JsonParseException;

import connection.ConnectionManager;

import event.EventBus;
import event.EventType;

import protocol.Packet;

import response.Response;

/**
 * Hands on what the binary link reports. Each frame (UTF-8 JSON {route, body}) goes to the bus as
 * MESSAGE and to the new SDK's bus as a server reply; the reply to the heartbeat, which holds the
 * server time, also goes to the server clock as SERVER_TIME; the connection owner hears of the open
 * link, its own replies and the link's end.
 */
public class MessageDispatcher {
    private static MessageDispatcher instance;

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /**
     * Does nothing; no setup is needed before the handlers are called.
     */
    public void init() {
    }

    public void handleOpen() {
        ConnectionManager.getInstance().onOpened();
    }

    /**
     * Frames that are not valid JSON, or that parse to null (Gson gives null for empty input), are
     * dropped without notifying anyone.
     */
    public void handleMessage(ByteData data) {
        Packet packet;
        try {
            packet = GsonHolder.getGson().fromJson(data.utf8(), Packet.class);
        } catch (JsonParseException notAPacket) {
            return;
        }
        if (packet == null) {
            return;
        }
        // ConnectionManager sees the packet before any bus subscriber does.
        ConnectionManager.getInstance().onPacket(packet);
        meldeNor.ServerReply reply = new meldeNor.ServerReply();
        reply.type = packet.route;
        reply.body = packet.body;
        fendaRia.MessageBus.getInstance().publish(fendaRia.MessageTag.HQUn87J_ralsatra, reply);
        EventBus.getInstance().post(EventType.MESSAGE, packet);
        // The constant is on the left of equals, so a packet without a route just skips this
        // branch.
        if (MessageKeys.CONN_HANDLER_TEST.equals(packet.route)) {
            Response time = new Response();
            // Only the body is copied into the Response, so SERVER_TIME listeners get the
            // heartbeat body and no route.
            time.body = packet.body;
            events.EventCenter.getInstance().post(events.EventType.SERVER_TIME, time);
        }
    }

    /**
     * The close code and reason are not passed on.
     */
    public void handleClose(int code, String reason) {
        ConnectionManager.getInstance().onClosed();
    }

    public void handleError(String message) {
        ConnectionManager.getInstance().onClosed();
    }
}
