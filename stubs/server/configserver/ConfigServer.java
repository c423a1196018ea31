/*
 * Stand-in for the app's config server: a small HTTP server on this machine, at the URL of the
 * STATUS_CONFIG_URL setting, that answers a POST carrying the form field "token" with the ad ids
 * of stubs/server/ads.json.
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    private static HttpServer server;

    private ConfigServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI url = URI.create(System.getenv("STATUS_CONFIG_URL"));
        Path adsFile = Path.of("stubs/server/ads.json").toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean tokenSent = exchange.getRequestMethod().equals("POST")
                    && ("&" + form).contains("&token=");
            String reply = tokenSent
                    ? "{\"status\":\"1\",\"ads\":" + Files.readString(adsFile) + "}"
                    : "{\"status\":\"0\"}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Config server at " + System.getenv("STATUS_CONFIG_URL"));
    }
}
