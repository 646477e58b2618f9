// Stand-in for the app's content server and the radio stations' stream servers: serves the files of a folder over HTTP on the loopback address; a file under stream/ goes out as a live stream.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    private static final int CHUNK = 1024;
    private static final long PACE_MS = 50;

    private final File folder;
    private final int port;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** port 0 takes a free port. */
    public ContentServer(File folder, int port) {
        this.folder = folder;
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // A live stream holds its thread until the client hangs up, so each request gets its own.
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The paths asked for so far, in order, e.g. "/rslist.txt". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String name = path.startsWith("/") ? path.substring(1) : path;
            File file = new File(folder, name);
            String root = folder.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(root) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(name));
            if (name.startsWith("stream/")) {
                stream(exchange, data);
            } else {
                exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(data);
                }
            }
        } finally {
            exchange.close();
        }
    }

    // Sends the file over and over in small paced chunks, with no length, until a write fails.
    private static void stream(HttpExchange exchange, byte[] data) throws IOException {
        exchange.sendResponseHeaders(200, 0);
        OutputStream body = exchange.getResponseBody();
        if (data.length == 0) {
            return;
        }
        int offset = 0;
        try {
            while (true) {
                int count = Math.min(CHUNK, data.length - offset);
                body.write(data, offset, count);
                body.flush();
                offset = (offset + count) % data.length;
                Thread.sleep(PACE_MS);
            }
        } catch (IOException | InterruptedException hungUp) {
            // the client hung up or the server stops
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
