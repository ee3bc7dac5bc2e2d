/*
 * Stand-in for the WMS backend that can't be had here: one request as the handlers see it.
 * Parameters are merged from the query string, a form body, a JSON body or multipart parts;
 * a form value holding JSON (object or array) is kept as JSON. Header names are case-insensitive.
 */
package wmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;

import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** An uploaded file part of a multipart body. */
    static final class Part {
        final String name, fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    final WmsStubServer srv;
    final Db db;
    final String path;
    /** The path remainder after a prefix route ("{x}" segments), else null. */
    final String rest;
    final String method;
    final Map<String, JsonElement> p = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    /** The whole JSON body when it is not an object (e.g. the [id] list of unlocate). */
    JsonElement body;
    /** The request body as sent (an object store's PUT carries the file itself). */
    final byte[] raw;
    final HttpExchange ex;
    private String user;
    private boolean userDone;

    Req(WmsStubServer srv, HttpExchange ex, String path, String rest, byte[] raw) {
        this.srv = srv;
        this.db = srv.db;
        this.ex = ex;
        this.path = path;
        this.rest = rest;
        this.method = ex.getRequestMethod();
        this.raw = raw;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(raw, type);
        } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            JsonElement e = json(text.trim());
            if (e != null && e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) p.put(m.getKey(), m.getValue());
            } else {
                body = e;
            }
        } else if (!text.isBlank()) {
            if (type.contains("x-www-form-urlencoded") || text.contains("=")) form(text.trim());
            else body = new JsonPrimitive(text.trim());
        }
    }

    private void form(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            put(k, jsonish(v));
        }
    }

    private void put(String k, JsonElement v) {
        boolean many = k.endsWith("[]");
        if (many) k = k.substring(0, k.length() - 2);
        k = k.replaceAll("\\[\\d+]$", "");
        JsonElement old = p.get(k);
        if (old == null && !many) {
            p.put(k, v);
            return;
        }
        JsonArray a;
        if (old != null && old.isJsonArray()) a = old.getAsJsonArray();
        else {
            a = new JsonArray();
            if (old != null) a.add(old);
        }
        if (v.isJsonArray()) a.addAll(v.getAsJsonArray());
        else a.add(v);
        p.put(k, a);
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A text value that is a JSON object or array becomes that JSON; anything else stays text. */
    static JsonElement jsonish(String v) {
        String t = v.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            JsonElement e = json(t, Strictness.STRICT);
            if (e != null) return e;
        }
        return new JsonPrimitive(v);
    }

    static JsonElement json(String t) {
        return json(t, Strictness.LENIENT);
    }

    static JsonElement json(String t, Strictness strictness) {
        try {
            JsonReader r = new JsonReader(new StringReader(t));
            r.setStrictness(strictness);
            JsonElement e = JsonParser.parseReader(r);
            return r.peek() == com.google.gson.stream.JsonToken.END_DOCUMENT ? e : null;
        } catch (RuntimeException | java.io.IOException e) {
            return null;
        }
    }

    private void multipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + sep.length <= raw.length; i++) {
            if (Arrays.equals(raw, i, i + sep.length, sep, 0, sep.length)) marks.add(i);
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + sep.length + 2, end = marks.get(m + 1) - 2;
            if (start >= end) continue;
            String head = null;
            int bodyAt = start;
            for (int i = start; i + 3 < end; i++) {
                if (raw[i] == '\r' && raw[i + 1] == '\n' && raw[i + 2] == '\r' && raw[i + 3] == '\n') {
                    head = new String(raw, start, i - start, StandardCharsets.UTF_8);
                    bodyAt = i + 4;
                    break;
                }
            }
            if (head == null) continue;
            String name = attr(head, "name"), file = attr(head, "filename");
            byte[] data = Arrays.copyOfRange(raw, bodyAt, Math.max(bodyAt, end));
            if (file != null) files.add(new Part(name, file, data));
            else if (name != null) put(name, jsonish(new String(data, StandardCharsets.UTF_8)));
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- headers, session user and warehouse

    String header(String name) {
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** The x-params header (lenient JSON, e.g. {'_verity_code':123456} or {"warehouse":"WH01"}). */
    JsonObject xParams() {
        String h = header("x-params");
        JsonElement e = h == null ? null : json(h);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The session user: header X-user, else the user of the X-Token session, else userCode. */
    String user() throws SQLException {
        if (userDone) return user;
        userDone = true;
        user = blank(header("X-user"));
        if (user == null && header("X-Token") != null) {
            user = (String) db.val("SELECT a.user FROM auth_session a WHERE token = ? AND active = 1", header("X-Token"));
        }
        if (user == null) user = s("userCode");
        return user;
    }

    /** The session user, or a failure when nobody is signed in. */
    String needUser() throws SQLException {
        String u = user();
        if (u == null) throw new WmsStubServer.Fail("401", "not signed in", null);
        return u;
    }

    /**
     * The current warehouse: the warehouseCode parameter, else header X-Warehouse or x-params
     * {"warehouse":..} (the warehouse chosen in the app), else the user's default warehouse.
     */
    String wh() throws SQLException {
        String w = s("warehouseCode");
        if (w == null) w = blank(header("X-Warehouse"));
        if (w == null) w = str(xParams(), "warehouse");
        if (w == null && user() != null) {
            w = (String) db.val("SELECT value1 FROM ttx_data_right d WHERE d.tid = 'warehouse' AND d.user = ? ORDER BY isDefault DESC, id LIMIT 1", user());
        }
        if (w == null) throw new WmsStubServer.Fail("no warehouse chosen");
        return w;
    }

    // ---- parameters

    JsonElement get(String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** First non-empty text value among the keys ("null" and "" count as missing). */
    String s(String... keys) {
        for (String k : keys) {
            JsonElement e = get(k);
            if (e == null) continue;
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (blank(v) != null) return v.trim();
        }
        return null;
    }

    String need(String k, String msg) {
        String v = s(k);
        if (v == null) throw new WmsStubServer.Fail(msg);
        return v;
    }

    Integer i(String... keys) {
        String v = s(keys);
        if (v == null) return null;
        try {
            return new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            throw new WmsStubServer.Fail("not a number: " + v);
        }
    }

    int i(String k, int def) {
        Integer v = i(k);
        return v == null ? def : v;
    }

    /** A list item as text: a value as it is, a serial row object as its serialNumber, else its JSON. */
    static String text(JsonElement x) {
        if (x.isJsonPrimitive()) return x.getAsString();
        return x.isJsonObject() && x.getAsJsonObject().has("serialNumber") ? str(x.getAsJsonObject(), "serialNumber") : x.toString();
    }

    /** A list: JSON array, JSON text of an array, or comma-separated text; items as text(). */
    List<String> list(String k) {
        JsonElement e = get(k);
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            JsonElement j = t.startsWith("[") ? json(t) : null;
            if (j == null) {
                for (String s : t.replace("[", "").replace("]", "").split(",")) if (blank(s) != null) out.add(s.trim());
                return out;
            }
            e = j;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x == null || x.isJsonNull()) continue;
                out.add(text(x));
            }
        } else {
            out.add(e.toString());
        }
        return out;
    }

    List<Integer> ints(String k) {
        List<Integer> out = new ArrayList<>();
        for (String s : list(k)) out.add(new BigDecimal(s.trim()).intValue());
        return out;
    }

    /** A JSON object parameter (sent as JSON or as JSON text). */
    JsonObject o(String k) {
        JsonElement e = get(k);
        if (e != null && e.isJsonPrimitive()) e = json(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A JSON array parameter (sent as JSON or as JSON text). */
    JsonArray a(String k) {
        JsonElement e = get(k);
        if (e != null && e.isJsonPrimitive()) e = json(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String blank(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("null") ? null : v.trim();
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e instanceof JsonNull) return null;
        return blank(e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
