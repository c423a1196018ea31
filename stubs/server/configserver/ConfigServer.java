package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for the app's config server: it answers with ads.json. */
public final class ConfigServer {
    public static void start() throws IOException {
        URI url = URI.create(System.getenv("STATUS_CONFIG_URL"));
        Path ads = Path.of("stubs/server/ads.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] body = ("{\"status\":\"1\",\"ads\":" + Files.readString(ads) + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
