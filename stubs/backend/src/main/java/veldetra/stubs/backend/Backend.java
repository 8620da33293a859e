/*
 * Stand-in for the courier app's backend (the HTTP API the app reaches through Retrofit), used by
 * the tests and by the README's start command. This file is the HTTP side: it listens on 127.0.0.1
 * only, reads each request as the app sends it (the `input` query or form field, a JSON body, the
 * `signature` and `scanned_documents` form fields, the bearer token) and writes Api's JSON answer,
 * or the JPEG of an uploaded profile picture.
 */
package veldetra.stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Start with {@link #start(int)} (port 0 picks a free port), read {@link #baseUrl()}, and
 * {@link #stop()} when done. The seed state comes from the classpath resource
 * {@code backend-data.json}, or from the file named by the system property {@code backend.data}
 * or passed to {@link #start(int, Path)}.
 */
public final class Backend {
    public static final String DATA_RESOURCE = "backend-data.json";
    public static final String DATA_PROPERTY = "backend.data";

    private final HttpServer server;
    private final ExecutorService pool;
    private final Api api;

    private Backend(HttpServer server, ExecutorService pool, Api api) {
        this.server = server;
        this.pool = pool;
        this.api = api;
    }

    public static Backend start(int port) throws IOException {
        return start(port, null);
    }

    public static Backend start(int port, Path dataFile) throws IOException {
        Api api = new Api(loadData(dataFile), System.currentTimeMillis());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        Backend backend = new Backend(server, pool, api);
        server.createContext("/", backend::handle);
        server.createContext("/pictures/", backend::picture);
        server.setExecutor(pool);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last text the SMS gateway "sent" to this mobile number (log-in and delivery codes), or null. */
    public String lastSms(String mobile) {
        return api.lastSms(mobile);
    }

    /** Arguments: [port, default 8080] [data file]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println(backend.baseUrl());
    }

    static JsonObject loadData(Path file) throws IOException {
        String property = System.getProperty(DATA_PROPERTY);
        if (file == null && property != null && !property.isBlank()) file = Path.of(property);
        if (file != null) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
        Path fallback = Path.of("stubs/backend/resources", DATA_RESOURCE);
        if (Files.exists(fallback)) return JsonParser.parseString(Files.readString(fallback)).getAsJsonObject();
        throw new FileNotFoundException(DATA_RESOURCE + " is not on the classpath; set -D" + DATA_PROPERTY + "=<file>");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Map<String, String> params = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String json = null;
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) readForm(body, params);
            else if (!body.isBlank()) json = body;
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            answer = api.handle(new Api.Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), host,
                    exchange.getRequestHeaders().getFirst("Authorization"), params, json));
        } catch (Api.Fail fail) {
            status = fail.status;
            answer = fail.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Api.obj("result", false, "message", String.valueOf(e), "code", "500");
        }
        send(exchange, status, "application/json; charset=utf-8", Api.GSON.toJson(answer).getBytes(UTF_8));
    }

    /** GET /pictures/<name>: an uploaded profile picture, with no token (an image loader sends none); else as handle. */
    private void picture(HttpExchange exchange) throws IOException {
        byte[] jpeg = exchange.getRequestMethod().equals("GET")
                ? api.picture(exchange.getRequestURI().getPath().substring("/pictures/".length())) : null;
        if (jpeg == null) handle(exchange);
        else send(exchange, 200, "image/jpeg", jpeg);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            try {
                into.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Api.Fail(400, "bad URL encoding: " + key);
            }
        }
    }
}
