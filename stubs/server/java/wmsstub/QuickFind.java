/*
 * Stand-in for the WMS backend that can't be had here: api/quickFind/query. The app sends its own
 * SELECT with _CBT_CONDITION_POINT_CUT('Name', 'alias') markers and a conditions map
 * {Name: {op: AND|OR, list: [{name, op, value}]}}; each marker becomes a WHERE part whose values
 * are JDBC parameters ("1=1" when the condition is absent or empty). The statement runs on H2.
 */
package wmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QuickFind {
    private static final Pattern MARKER = Pattern.compile(
            "_CBT_CONDITION_POINT_CUT\\s*\\(\\s*['\"]([A-Za-z0-9_]+)['\"]\\s*,\\s*['\"]([A-Za-z0-9_]*)['\"]\\s*\\)");
    private static final Pattern IDENT = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private QuickFind() {
    }

    static void register(WmsStubServer s) {
        s.on("api/quickFind/query", QuickFind::query);
    }

    static Object query(Req r) throws SQLException {
        String sql = r.need("sql", "sql can't be empty");
        JsonObject conditions = r.o("conditions");
        List<Row> rows = run(r.db, sql, conditions);
        JsonObject sort = r.o("sort");
        if (sort != null && !sort.entrySet().isEmpty()) rows.sort(comparator(sort));
        int total = rows.size();
        String countSql = r.s("countSql");
        if (countSql != null) {
            List<Row> c = run(r.db, countSql, conditions);
            if (!c.isEmpty() && !c.get(0).isEmpty()) total = ((Number) c.get(0).values().iterator().next()).intValue();
        }
        JsonObject page = r.o("pagination");
        if (page != null && page.has("pageSize")) {
            int size = Math.max(1, page.get("pageSize").getAsInt()), index = page.has("pageIndex") ? page.get("pageIndex").getAsInt() : 0;
            int from = Math.min(rows.size(), index * size), to = Math.min(rows.size(), from + size);
            rows = new ArrayList<>(rows.subList(from, to));
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", "0");
        env.put("error", false);
        env.put("msg", "success");
        env.put("notify", false);
        env.put("data", rows);
        env.put("total", total);
        return WmsStubServer.Reply.bare(env);
    }

    /** Expands the markers, adapts MySQL-only syntax and runs the query. */
    static List<Row> run(Db db, String sql, JsonObject conditions) throws SQLException {
        String head = sql.trim().toUpperCase();
        if (!(head.startsWith("SELECT") || head.startsWith("WITH")) || mask(sql).contains(";")) throw new Fail("only one SELECT statement is allowed");
        List<Object> params = new ArrayList<>();
        StringBuilder out = new StringBuilder();
        Matcher m = MARKER.matcher(sql);
        int last = 0;
        while (m.find()) {
            out.append(sql, last, m.start());
            JsonObject cond = conditions != null && conditions.has(m.group(1)) && conditions.get(m.group(1)).isJsonObject()
                    ? conditions.getAsJsonObject(m.group(1)) : null;
            out.append(expand(cond, m.group(2), params));
            last = m.end();
        }
        out.append(sql.substring(last));
        String text = groupByAliases(out.toString());
        try (PreparedStatement ps = db.c.prepareStatement(text)) {
            Db.bind(ps, params.toArray());
            try (ResultSet rs = ps.executeQuery()) {
                return Db.rows(rs);
            }
        }
    }

    /** One condition group as SQL: (alias.name op ? AND ...), or 1=1 when empty. */
    static String expand(JsonObject cond, String alias, List<Object> params) {
        if (cond == null || !cond.has("list") || !cond.get("list").isJsonArray() || cond.getAsJsonArray("list").isEmpty()) return "1=1";
        String join = cond.has("op") && "OR".equalsIgnoreCase(cond.get("op").getAsString()) ? " OR " : " AND ";
        List<String> parts = new ArrayList<>();
        for (JsonElement e : cond.getAsJsonArray("list")) {
            if (!e.isJsonObject()) continue;
            JsonObject c = e.getAsJsonObject();
            if (c.has("list")) {
                parts.add(expand(c, alias, params));
                continue;
            }
            String name = Req.str(c, "name");
            if (name == null || !IDENT.matcher(name).matches()) throw new Fail("bad condition field: " + name);
            String col = alias.isEmpty() ? name : alias + "." + name;
            String op = c.has("op") ? c.get("op").getAsString().trim().toUpperCase().replaceAll("\\s+", " ") : "=";
            JsonElement v = c.get("value");
            switch (op) {
                case "=": case "!=": case "<>": case ">": case "<": case ">=": case "<=": case "LIKE": case "NOT LIKE":
                    parts.add(col + " " + op + " ?");
                    params.add(Db.unwrap(v));
                    break;
                case "IN": case "NOT IN": {
                    List<Object> vals = new ArrayList<>();
                    if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) vals.add(Db.unwrap(x));
                    else if (v != null && !v.isJsonNull()) for (String x : v.getAsString().split(",")) vals.add(x.trim());
                    if (vals.isEmpty()) {
                        parts.add(op.equals("IN") ? "1=0" : "1=1");
                    } else {
                        parts.add(col + " " + op + " (" + "?, ".repeat(vals.size() - 1) + "?)");
                        params.addAll(vals);
                    }
                    break;
                }
                case "IS NULL": case "IS NOT NULL":
                    parts.add(col + " " + op);
                    break;
                case "BETWEEN": {
                    JsonArray a = v != null && v.isJsonArray() ? v.getAsJsonArray() : null;
                    if (a == null || a.size() != 2) throw new Fail("BETWEEN needs two values");
                    parts.add(col + " BETWEEN ? AND ?");
                    params.add(Db.unwrap(a.get(0)));
                    params.add(Db.unwrap(a.get(1)));
                    break;
                }
                default:
                    throw new Fail("unsupported condition operator: " + op);
            }
        }
        return parts.isEmpty() ? "1=1" : "(" + String.join(join, parts) + ")";
    }

    /** Text with quoted parts and everything inside parentheses blanked out (same length). */
    static String mask(String sql) {
        char[] m = sql.toCharArray();
        int depth = 0;
        boolean quote = false;
        for (int i = 0; i < m.length; i++) {
            char ch = m[i];
            if (quote) {
                if (ch == '\'') quote = false;
                m[i] = ' ';
            } else if (ch == '\'') {
                quote = true;
                m[i] = ' ';
            } else if (ch == '(' || ch == ')') {
                depth += ch == '(' ? 1 : -1;
                m[i] = ' ';
            } else if (depth > 0) {
                m[i] = ' ';
            }
        }
        return new String(m);
    }

    /**
     * MySQL lets GROUP BY name a select-list column by its output name even when several joined
     * tables have such a column; H2 calls that ambiguous. Bare names in the outer GROUP BY that
     * match an output column of the outer select list are replaced by that column's expression.
     */
    static String groupByAliases(String sql) {
        String masked = mask(sql).toUpperCase();
        Matcher g = Pattern.compile("\\bGROUP\\s+BY\\b").matcher(masked);
        Matcher sel = Pattern.compile("\\bSELECT\\b").matcher(masked);
        if (!g.find() || !sel.find()) return sql;
        Matcher from = Pattern.compile("\\bFROM\\b").matcher(masked);
        if (!from.find(sel.end())) return sql;
        Matcher end = Pattern.compile("\\b(HAVING|ORDER\\s+BY|LIMIT)\\b").matcher(masked);
        int gEnd = end.find(g.end()) ? end.start() : sql.length();
        Map<String, String> outputs = new LinkedHashMap<>();
        String list = sql.substring(sel.end(), from.start()).trim().replaceFirst("(?i)^DISTINCT\\s+", "");
        for (String item : splitTop(list)) {
            String it = item.trim();
            Matcher a = Pattern.compile("(?is)^(.*?)\\s+(?:AS\\s+)?([A-Za-z_][A-Za-z0-9_]*)$").matcher(it);
            String expr = it, name;
            if (a.matches() && !a.group(1).trim().isEmpty() && !a.group(1).trim().toUpperCase().endsWith("DISTINCT")) {
                expr = a.group(1).trim();
                name = a.group(2);
            } else {
                name = it.contains(".") ? it.substring(it.lastIndexOf('.') + 1) : it;
            }
            outputs.putIfAbsent(name.toLowerCase(), expr);
        }
        List<String> items = new ArrayList<>();
        for (String item : splitTop(sql.substring(g.end(), gEnd))) {
            String t = item.trim();
            String expr = outputs.get(t.toLowerCase());
            items.add(IDENT.matcher(t).matches() && expr != null ? expr : t);
        }
        return sql.substring(0, g.end()) + " " + String.join(", ", items) + " " + sql.substring(gEnd);
    }

    private static List<String> splitTop(String s) {
        List<String> out = new ArrayList<>();
        String m = mask(s);
        int last = 0;
        for (int i = 0; i < m.length(); i++) {
            if (m.charAt(i) == ',') {
                out.add(s.substring(last, i));
                last = i + 1;
            }
        }
        out.add(s.substring(last));
        return out;
    }

    private static Comparator<Row> comparator(JsonObject sort) {
        Comparator<Row> cmp = (a, b) -> 0;
        for (Map.Entry<String, JsonElement> e : sort.entrySet()) {
            String key = e.getKey(), dir = e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim().toLowerCase() : "1";
            boolean desc = dir.startsWith("-") || dir.startsWith("desc");
            Comparator<Row> one = (a, b) -> compare(a.any(key), b.any(key));
            cmp = cmp.thenComparing(desc ? one.reversed() : one);
        }
        return cmp;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        return a.toString().compareTo(b.toString());
    }
}
