package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's event collector (its server cannot be had here): a small HTTP server on
 * loopback that records each request it receives and answers with the status and body that the run
 * or test hands it (200 and "{}" until told otherwise). Run: java -cp target/classes collector.Collector [port]
 */
public class Collector implements AutoCloseable {
    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile String answer = "{}";

    public Collector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body));
            System.out.println("collector " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
    }

    /** The base address of this collector, ending in "/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public List<Request> received() {
        return received;
    }

    /** Sets the status and body of the answers to come. */
    public void answer(int status, String body) {
        this.status = status;
        this.answer = body;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Collector collector = new Collector(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("collector listening at " + collector.url());
    }
}
