// Stand-in for the app's config server (not reachable here): a small HTTP server on loopback that
// answers GET /queryConfigByKey?key=K with the reply stored for K in stubs/host/config-server.json,
// and refuses a key it does not hold with 404.
package com.evrarex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    public static final int PORT = 18080;
    private static HttpServer server;

    private ConfigServer() {
    }

    /** Starts the server once; a server already listening on the port is used as it is. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject configs;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/host/config-server.json"))) {
            configs = new Gson().fromJson(reader, JsonObject.class);
        }
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException portTaken) {
                if (answers() || attempt == 50) {
                    return;
                }
                sleep();
            }
        }
        server.createContext("/queryConfigByKey", exchange -> answer(exchange, configs));
        server.start();
    }

    /** Whether a server (another test class loader's, say) already listens on the port. */
    private static boolean answers() {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
            return true;
        } catch (IOException refused) {
            return false;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, JsonObject configs) throws IOException {
        String key = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("key=")) {
                key = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        boolean known = "GET".equals(exchange.getRequestMethod()) && key != null && configs.has(key);
        String body = known ? configs.get(key).toString()
                : "{\"code\":404,\"msg\":\"no config for key " + key + "\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // One connection a request: the JDK server drops idle connections that a client may still reuse.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(known ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
