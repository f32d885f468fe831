package com.brisaren.chaoka.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement of the app's backend. The server behind BuildConfig.SERVER_HOST can't be reached
 * from here, so tests and the start runner (StartApp) run this one on 127.0.0.1 with an ephemeral
 * port and point GlobalParams.baseUrl at {@link #baseUrl()}.
 * <p>
 * It answers each RetrofitService path the app's jobs call with {"code","message","data"}, the keys
 * being the entities' bean names. Every answer is computed from what it stored ({@link Store}: users
 * by phone, tokens, codes, cards, profile, quota, orders, withdrawals, messages, feedback) and what
 * it was sent; the user is the one whose token came in header "token". SMS and picture codes it
 * "sends" go to the {@link Outbox}, which prints them as a phone would show them. Its web part
 * ({@link WebPages}, paths under web/) stands for the server's own pages: opening the "done" link
 * of a page does what that page would (operator and credit steps, face check, account opening,
 * card signing, withdrawal). JDK com.sun.net.httpserver and Gson only; no app classes.
 * <p>
 * Tests: {@code ReplacementServer s = new ReplacementServer().start();}, then set up users through
 * {@code s.store()} (e.g. {@code s.store().register(phone).special = true}), read codes through
 * {@code s.outbox().lastCode(phone)}, and {@code s.stop()} at the end.
 */
public class ReplacementServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one call: a JsonObject (sent as JSON) or a {@link Raw} body. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Store store = new Store();
    private final Outbox outbox = new Outbox();
    /** Paths without the leading "/"; a key ending in "/" takes every path under it. */
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public ReplacementServer() {
        new AccountApi(store, outbox).register(routes);
        new HomeApi(store).register(routes);
        new AuthApi(store).register(routes);
        new BankApi(store, outbox).register(routes);
        new LoanApi(store).register(routes);
        new DepositApi(store).register(routes);
        new WebPages(store).register(routes);
    }

    public synchronized ReplacementServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The app's Retrofit base, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public Outbox outbox() {
        return outbox;
    }

    private void serve(HttpExchange exchange) {
        try {
            Call call = new Call(exchange, baseUrl());
            Object out;
            synchronized (store) {
                call.user = store.byToken(call.token);
                if (call.user == null && call.path.startsWith("web/")) {
                    call.user = store.byPid(call.q("pid"));
                }
                store.settle(call.user);
                try {
                    out = route(call);
                } catch (NoUser e) {
                    out = answer("-14", "登录已失效，请重新登录", null);
                }
                store.settle(call.user);
            }
            Raw raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json;charset=utf-8",
                    GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", raw.type);
            exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(raw.bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // the answer has already started
            }
        } finally {
            exchange.close();
        }
    }

    private Object route(Call call) throws Exception {
        Handler handler = routes.get(call.path);
        if (handler == null) {
            String best = null;
            for (String key : routes.keySet()) {
                if (key.endsWith("/") && call.path.startsWith(key) && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            handler = best == null ? null : routes.get(best);
        }
        if (handler == null) {
            return new Raw(404, "application/json;charset=utf-8",
                    GSON.toJson(answer("404", "no such path: " + call.path, null)).getBytes(StandardCharsets.UTF_8));
        }
        return handler.handle(call);
    }

    /** The answer every API path gives; a null data is left out. */
    static JsonObject answer(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    static JsonObject ok(Object data) {
        return answer("200", "成功", data);
    }

    /** A non-JSON answer (picture, page, package). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by {@link Call#need()} when the call came without a known token. */
    static final class NoUser extends RuntimeException {
    }

    /** One request: path without the leading "/", query (and form) parameters, JSON body, user. */
    static final class Call {
        final String method;
        final String path;
        final String token;
        final String baseUrl;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        User user;

        Call(HttpExchange exchange, String baseUrl) throws IOException {
            this.baseUrl = baseUrl;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            token = exchange.getRequestHeaders().getFirst("token");
            parse(exchange.getRequestURI().getRawQuery());
            String text = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = new JsonObject();
            if (type != null && type.contains("form-urlencoded")) {
                parse(text);
            } else if (!text.trim().isEmpty()) {
                try {
                    JsonElement e = GSON.fromJson(text, JsonElement.class);
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: answered as an empty body
                }
            }
            body = json;
        }

        /** Query parameter, or null. */
        String q(String key) {
            return query.get(key);
        }

        /** Body field as text, or null. */
        String b(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString().trim();
        }

        User need() {
            if (user == null) {
                throw new NoUser();
            }
            return user;
        }

        private void parse(String raw) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
