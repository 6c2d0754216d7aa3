/*
 * Stand-in for the two servers the app talks to: the mall server (com.veldania.zmall.api.ApiUrls,
 * host mall.example) and the ad server (com.veldania.juli.config.ApiUrls, host api.example). One
 * JDK HttpServer on this machine; the JVM's HTTP proxy settings send the app's requests to it, so
 * every request carries its whole URL. State lives in memory, seeded from mall-data.json; each
 * answer is computed from the request and that state, in the JSON shape the app's beans read
 * ({"head": {...}, "body": ...}). Page addresses get plain HTML, images the placeholder PNG.
 */
package com.veldania.zmall.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MallServer {

    /** What an endpoint computes from a request: a JSON answer, or a {@link Reply}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A raw answer: HTTP status, content type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String cookie;

        public Reply(String type, byte[] body, String cookie) {
            this(200, type, body, cookie);
        }

        public Reply(int status, String type, byte[] body, String cookie) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.cookie = cookie;
        }
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        public final String session;
        final Matcher matcher;

        Request(String method, String host, String path, Map<String, String> query, String body, String session,
                Matcher matcher) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = parseQuery(body);
            this.session = session;
            this.matcher = matcher;
        }

        /** The n-th group of the route's pattern. */
        public String group(int n) {
            return matcher.group(n);
        }

        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }
    }

    private static final class Route {
        final String host;
        final Pattern pattern;
        final Handler handler;

        Route(String host, Pattern pattern, Handler handler) {
            this.host = host;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public static final String MALL_HOST = "mall.example";
    public static final String AD_HOST = "api.example";
    static final int PAGE_SIZE = 10;
    private static MallServer instance;

    public final Gson gson = new Gson();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Requests received, "METHOD path?query", oldest first. */
    public final List<String> log = new ArrayList<>();
    public JsonObject data;

    private MallServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        reset();
        MallApi.register(this);
        ShopApi.register(this);
        AdApi.register(this);
        AccountApi.register(this);
        TlsTunnel.start(this::serve);
        SearchApi.register(this);
        SettingsApi.register(this);
        RefundApi.register(this);
        OrderApi.register(this);
    }

    /**
     * The running stand-in, started on first use; the JVM's HTTP proxy then points at it.
     */
    public static synchronized MallServer start() throws IOException {
        if (instance == null) {
            instance = new MallServer();
            System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(instance.server.getAddress().getPort()));
            System.setProperty("http.nonProxyHosts", "");
        }
        return instance;
    }

    /** Back to the state of the data file: no sessions, nothing logged. */
    public synchronized void reset() throws IOException {
        try (InputStream in = MallServer.class.getResourceAsStream("/mall-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        sessions.clear();
        log.clear();
    }

    /** Whether a request whose "METHOD host/path?query" contains the text was received. */
    public synchronized boolean received(String text) {
        for (String line : log) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public void on(String host, String pathPattern, Handler handler) {
        routes.add(new Route(host, Pattern.compile(pathPattern), handler));
    }

    /** Starts a session for the user; the answer carries its cookie. */
    public String login(String userName) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userName);
        return "session=" + token + "; Path=/";
    }

    /** The user of the request's session, or null. */
    public String user(Request request) {
        return request.session == null ? null : sessions.get(request.session);
    }

    public JsonObject ok(Object body) {
        return envelope(200, "ok", body);
    }

    /** A refusal in the head, its message also the body: for the calls whose listener shows the body. */
    public JsonObject fail(int status, String message) {
        return envelope(status, message, message);
    }

    public JsonObject envelope(int status, String message, Object body) {
        JsonObject head = new JsonObject();
        head.addProperty("status", status);
        head.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("head", head);
        answer.add("body", body instanceof JsonElement ? (JsonElement) body : gson.toJsonTree(body));
        return answer;
    }

    /**
     * A refusal sent with the HTTP status itself (401, 404, 422): the app's error listener shows its
     * head.message (ErrorMessages).
     */
    public Reply error(int status, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                gson.toJson(fail(status, message)).getBytes(StandardCharsets.UTF_8), null);
    }

    public Reply json(Object answer, String cookie) {
        return new Reply("application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8), cookie);
    }

    /** Page n (from 1) of a list, ten rows a page, as the app's lists ask for them. */
    public static JsonArray page(Iterable<? extends JsonElement> all, int page) {
        JsonArray rows = new JsonArray();
        int i = 0;
        for (JsonElement row : all) {
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                rows.add(row);
            }
            i++;
        }
        return rows;
    }

    /** The MD5 hex digest the app's signatures and password encoding use. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private synchronized Object dispatch(String method, String host, String path, Map<String, String> query,
                                         String body, String session) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.host.equals(host) && m.matches()) {
                return route.handler.handle(new Request(method, host, path, query, body, session, m));
            }
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            try (InputStream in = MallServer.class.getResourceAsStream("/placeholder.png")) {
                return new Reply("image/png", in.readAllBytes(), null);
            }
        }
        if (MALL_HOST.equals(host) && path.startsWith("/ptmall/")) {
            return html(path, "<p>" + path + "</p>");
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestURI().getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
            }
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (this) {
                log.add(exchange.getRequestMethod() + " " + host + path + (rawQuery == null ? "" : "?" + rawQuery));
            }
            Object answer = dispatch(exchange.getRequestMethod(), host, path, parseQuery(rawQuery), body,
                    cookie(exchange.getRequestHeaders().getFirst("Cookie")));
            if (answer == null) {
                send(exchange, 404, new Reply("text/plain", "not found".getBytes(StandardCharsets.UTF_8), null));
            } else if (answer instanceof Reply) {
                send(exchange, ((Reply) answer).status, (Reply) answer);
            } else {
                send(exchange, 200, json(answer, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new Reply("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.cookie != null) {
            exchange.getResponseHeaders().set("Set-Cookie", reply.cookie);
        }
        exchange.sendResponseHeaders(status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session")) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }
}
