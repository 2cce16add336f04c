// Working replacement for the learning server behind Const.BASE_URL, which can't be reached here: a
// small HTTP server on loopback. alphabets.php, numbers.php and fruit.php list the images that its
// data folder holds under Image/alphabet/, Image/numbers/ and Image/fruit/, and it serves those files.
package learningserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class LearningServer {
    private final HttpServer server;
    private final Path dataFolder;

    /**
     * Starts serving dataFolder on the given loopback port; 0 takes a free one.
     */
    public LearningServer(Path dataFolder, int port) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/alphabets.php", exchange -> lesson(exchange, "alphabet"));
        server.createContext("/numbers.php", exchange -> lesson(exchange, "numbers"));
        server.createContext("/fruit.php", exchange -> lesson(exchange, "fruit"));
        server.createContext("/Image/", this::image);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void lesson(HttpExchange exchange, String lesson) throws IOException {
        List<Map<String, String>> data = new ArrayList<>();
        Path folder = dataFolder.resolve("Image").resolve(lesson);
        if (Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                files.map(file -> file.getFileName().toString()).sorted().forEach(name ->
                        data.add(Map.of("image_url", baseUrl() + "Image/" + lesson + "/" + name)));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("response", data.isEmpty()
                ? Map.of("status", "0", "message", "No " + lesson + " images on the server")
                : Map.of("status", "1", "message", data.size() + " " + lesson + " images"));
        body.put("data", data);
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = dataFolder.resolve(exchange.getRequestURI().getPath().substring(1));
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
