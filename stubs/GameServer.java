// Stand-in for the game's config and report servers, which can't be had here: run `java stubs/GameServer.java`.
// It listens on 127.0.0.1 at the port of GameConfigUrl in the android_config asset, serves stubs/profile.json
// at that URL's path, and prints each event body POSTed to /v2/log/, answering {}.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class GameServer {
    public static void main(String[] args) throws IOException {
        Properties config = new Properties();
        config.load(new FileReader("src/main/assets/android_config"));
        URI profileUrl = URI.create(config.getProperty("GameConfigUrl"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", profileUrl.getPort()), 0);
        server.createContext(profileUrl.getPath(), exchange -> reply(exchange, Files.readAllBytes(Paths.get("stubs/profile.json"))));
        server.createContext("/v2/log/", exchange -> {
            System.out.println("event: " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("stand-in server on " + server.getAddress());
    }

    static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
