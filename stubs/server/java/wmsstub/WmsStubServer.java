/*
 * Stand-in for the WMS backend that can't be had here: a small working REST server on 127.0.0.1
 * (JDK HTTP server, Gson, in-memory H2 built from wmsstub/schema.sql and wmsstub/seed.sql).
 * Every handler computes its reply from the request and the tables and stores what it changes.
 */
package wmsstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class WmsStubServer {
    /** A handler: returns data for the standard envelope, or a {@link Reply} sent as it is. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A reply sent without the envelope (bare JSON, text, bytes). */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        /** Extra response headers (the object stores answer with ETag and request ids). */
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply bare(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String s) {
            return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String type, byte[] b) {
            return new Reply(200, type, b);
        }
    }

    /** An error reply: {code, error:true, msg[, data]}. */
    public static final class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String msg) {
            this("1", msg, null);
        }

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final AtomicInteger INSTANCES = new AtomicInteger();

    private final HttpServer http;
    private final ExecutorService pool;
    final Db db;
    private final Map<String, Route> exact = new HashMap<>();
    private final Map<String, Route> prefixes = new HashMap<>();

    private WmsStubServer(int port) throws IOException, SQLException {
        String url = "jdbc:h2:mem:wmsstub" + INSTANCES.incrementAndGet() + "_" + System.nanoTime()
                + ";MODE=MySQL;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;NON_KEYWORDS=USER,VALUE";
        // The driver itself, not DriverManager: tests load this class in several class loaders.
        java.util.Properties login = new java.util.Properties();
        login.setProperty("user", "sa");
        login.setProperty("password", "");
        Connection c = new org.h2.Driver().connect(url, login);
        db = new Db(c);
        db.script(resource("wmsstub/schema.sql"));
        db.script(resource("wmsstub/seed.sql"));
        db.restartIdentities();
        c.setAutoCommit(false);
        AuthHandlers.register(this);
        InboundHandlers.register(this);
        PutawayHandlers.register(this);
        OutboundHandlers.register(this);
        ReplenishmentHandlers.register(this);
        InventoryHandlers.register(this);
        MiscHandlers.register(this);
        OssHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wmsstub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with its own fresh database; port 0 picks a free port. */
    public static WmsStubServer start(int port) {
        try {
            return new WmsStubServer(port);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("wms stub server did not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (db) {
            db.close();
        }
    }

    /** The database connection (shared with the handlers; synchronize on it for multi-step work). */
    public Connection db() {
        return db.c;
    }

    /** Runs a statement on the server's database; a query returns its rows (column label to value). */
    public List<Map<String, Object>> query(String sql, Object... params) {
        synchronized (db) {
            try (java.sql.PreparedStatement ps = db.c.prepareStatement(sql)) {
                Db.bind(ps, params);
                List<Map<String, Object>> out = new ArrayList<>();
                if (ps.execute()) {
                    try (java.sql.ResultSet rs = ps.getResultSet()) {
                        out.addAll(Db.rows(rs));
                    }
                }
                db.commit();
                return out;
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The last SMS code the gateway stand-in "sent" to the user, or null. */
    public String lastSmsCode(String user) {
        List<Map<String, Object>> rows = query("SELECT code FROM sms_code s WHERE s.user = ? ORDER BY id DESC LIMIT 1", user);
        return rows.isEmpty() ? null : (String) rows.get(0).get("code");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        WmsStubServer s = start(port);
        System.out.println("WMS stand-in backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a handler; a path ending in '/' matches every path under it (Req.rest is the remainder). */
    void on(String path, Route route) {
        (path.endsWith("/") ? prefixes : exact).put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            while (path.startsWith("/")) path = path.substring(1);
            Route route = exact.get(path);
            String rest = null;
            if (route == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
                }
                if (best != null) {
                    route = prefixes.get(best);
                    rest = path.substring(best.length());
                }
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (route == null) {
                reply = envelope(404, "404", true, "no such path: " + path, null);
            } else {
                synchronized (db) {
                    Req r = new Req(this, ex, path, rest, body);
                    try {
                        Object out = route.handle(r);
                        db.commit();
                        reply = out instanceof Reply ? (Reply) out : envelope(200, "0", false, "success", out);
                    } catch (Fail f) {
                        db.rollback();
                        reply = envelope(200, f.code, true, f.getMessage(), f.data);
                    } catch (Exception e) {
                        db.rollback();
                        reply = envelope(200, "500", true, e.getClass().getSimpleName() + ": " + e.getMessage(), null);
                    }
                }
            }
        } catch (Exception e) {
            reply = envelope(500, "500", true, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    static Reply envelope(int status, String code, boolean error, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("error", error);
        m.put("msg", msg);
        m.put("notify", false);
        if (data != null) m.put("data", data);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    static String resource(String name) throws IOException {
        try (InputStream in = WmsStubServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static JsonObject obj(Object... kv) {
        return GSON.toJsonTree(map(kv)).getAsJsonObject();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
