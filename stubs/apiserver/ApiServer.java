// Stand-in for the app's API server and its remote config backend (not available here).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves /subcategories, /videos, /config and /remote_config on 127.0.0.1 from the data file named
 * by the system property apiserver.data (default stubs/apiserver/data.json).
 */
public final class ApiServer {
    /** When set, every request is answered with HTTP 500. */
    public volatile boolean failing;
    public HttpServer server;
    public JsonObject data;

    /** Port 0 takes any free port; returns the port bound. */
    public int start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("apiserver.data", "stubs/apiserver/data.json")), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's API client takes, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject out = new JsonObject();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        out.addProperty("status", "1");
        out.addProperty("message", "ok");
        if (failing) {
            code = 500;
            out.addProperty("status", "0");
            out.addProperty("message", "server error");
        } else if (path.equals("/subcategories")) {
            out.add("result", select("subcategories", query, "cat_id"));
        } else if (path.equals("/videos")) {
            List<JsonElement> videos = new ArrayList<>();
            select("videos", query, "cat_id", "query", "regionCode").forEach(videos::add);
            videos.sort((x, y) -> Integer.compare(number(x, "id"), number(y, "id")));
            int perPage = Integer.parseInt(data.getAsJsonObject("config").get("items_per_page").getAsString());
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + perPage, videos.size()); i++) {
                page.add(videos.get(i));
            }
            out.add("result", page);
        } else if (path.equals("/config")) {
            JsonArray result = new JsonArray();
            result.add(data.get("config"));
            out.add("result", result);
            out.add("keys", data.get("keys"));
            out.add("custom_ads", data.get("custom_ads"));
        } else if (path.equals("/remote_config")) {
            out = new JsonObject();
            out.addProperty("diy_projects_url", baseUrl());
        } else {
            code = 404;
            out.addProperty("status", "0");
            out.addProperty("message", "not found");
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** The items of a data list whose named fields equal the query's values. */
    public JsonArray select(String list, Map<String, String> query, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            boolean matches = true;
            for (String field : fields) {
                matches &= item.getAsJsonObject().get(field).getAsString().equals(query.get(field));
            }
            if (matches) {
                result.add(item);
            }
        }
        return result;
    }

    public static int number(JsonElement item, String field) {
        return Integer.parseInt(item.getAsJsonObject().get(field).getAsString());
    }

    public static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
