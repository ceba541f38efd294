/*
 * A small working replacement for the live-video server, which can't be had here: the JDK's
 * HttpServer plus Gson, on localhost. It answers the config and the live list from the JSON
 * files of its data folder and binds forum users to live-video users in memory.
 */
package liveserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveServer {

    private final HttpServer server;
    private final File data;
    /** Forum user id to live-video user id. */
    private final Map<Long, Long> users = new HashMap<>();

    public LiveServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> answer(exchange, file("config.json")));
        server.createContext("/live/list", exchange -> answer(exchange, file("video_list.json")));
        server.createContext("/user/bind", exchange -> answer(exchange, bind(exchange)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonElement file(String name) throws IOException {
        File file = new File(data, name);
        return file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())) : null;
    }

    /** A new live-video user on a forum user's first bind, the same one after; fresh keys each time. */
    private synchronized JsonElement bind(HttpExchange exchange) {
        JsonElement request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonElement forumId = request.isJsonObject() ? request.getAsJsonObject().get("userId") : null;
        if (forumId == null || forumId.getAsLong() <= 0) {
            return null;
        }
        long userId = users.computeIfAbsent(forumId.getAsLong(), id -> users.size() + 1L);
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        JsonObject result = new JsonObject();
        result.addProperty("token", UUID.randomUUID().toString());
        result.addProperty("secret", UUID.randomUUID().toString());
        result.add("user", user);
        return result;
    }

    /** rs 1 with the result, or rs 0 when there is none. */
    private void answer(HttpExchange exchange, JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("rs", result == null ? 0 : 1);
        body.add("result", result);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
