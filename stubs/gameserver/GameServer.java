package gameserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the game server (its server cannot be had here): a WebSocket server on loopback
 * (Java-WebSocket). It records the path each link opened and each frame it receives. Frames are JSON
 * {"route": ..., "body": ...}: a frame under a route that the run or test has handed an answer for is
 * answered on its link with that route and body; nothing else is answered. It pushes what it is
 * handed to every open link and can close them all.
 * Run: java -cp CLASSPATH gameserver.GameServer [port [route=body ...]]
 */
public class GameServer extends WebSocketServer implements AutoCloseable {
    private final CountDownLatch started = new CountDownLatch(1);
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public GameServer(int port) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        start();
        started.await();
    }

    /** The base address of this server, ending in "/". */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** The path of each link opened, in order. */
    public List<String> paths() {
        return paths;
    }

    /** Each frame received, binary ones as UTF-8 text, in order. */
    public List<String> received() {
        return received;
    }

    /** From now on a frame under this route is answered with this body. */
    public void answer(String route, String body) {
        answers.put(route, body);
    }

    public void push(String text) {
        broadcast(text);
    }

    public void pushBinary(byte[] data) {
        broadcast(data);
    }

    /** Closes every open link from the server's side. */
    public void closeAll() {
        for (WebSocket link : getConnections()) {
            link.close(1001, "going away");
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket link, ClientHandshake handshake) {
        paths.add(handshake.getResourceDescriptor());
        System.out.println("game server open " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket link, String text) {
        received.add(text);
        System.out.println("game server got " + text);
        String route;
        try {
            route = JsonParser.parseString(text).getAsJsonObject().get("route").getAsString();
        } catch (RuntimeException notAPacket) {
            return;
        }
        String body = answers.get(route);
        if (body != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("route", route);
            reply.addProperty("body", body);
            link.send(reply.toString());
        }
    }

    @Override
    public void onMessage(WebSocket link, ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        onMessage(link, new String(bytes, StandardCharsets.UTF_8));
    }

    @Override
    public void onClose(WebSocket link, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket link, Exception e) {
        System.out.println("game server error " + e);
    }

    @Override
    public void close() throws InterruptedException {
        stop(1000);
    }

    public static void main(String[] args) throws InterruptedException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            server.answer(pair[0], pair.length > 1 ? pair[1] : "");
        }
        System.out.println("game server listening at " + server.url());
    }
}
