/*
 * Stand-in for the WMS backend that can't be had here: thin JDBC helper over the stub's H2
 * database. Every value goes in as a JDBC parameter.
 */
package wmsstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Db {
    /** One result row: column label to value, with typed getters (case-insensitive lookup). */
    static final class Row extends LinkedHashMap<String, Object> {
        Object any(String k) {
            Object v = get(k);
            if (v == null && !containsKey(k)) {
                for (Map.Entry<String, Object> e : entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
            }
            return v;
        }

        String s(String k) {
            Object v = any(k);
            return v == null ? null : v.toString();
        }

        int i(String k) {
            Object v = any(k);
            return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
        }

        Integer in(String k) {
            return any(k) == null ? null : i(k);
        }
    }

    final Connection c;

    Db(Connection c) {
        this.c = c;
    }

    List<Row> q(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            try (ResultSet rs = ps.executeQuery()) {
                return rows(rs);
            }
        }
    }

    Row one(String sql, Object... args) throws SQLException {
        List<Row> l = q(sql, args);
        return l.isEmpty() ? null : l.get(0);
    }

    Object val(String sql, Object... args) throws SQLException {
        Row r = one(sql, args);
        return r == null || r.isEmpty() ? null : r.values().iterator().next();
    }

    int x(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            return ps.executeUpdate();
        }
    }

    /** Runs an INSERT and returns the generated id. */
    int ins(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(ps, args);
            ps.executeUpdate();
            try (ResultSet k = ps.getGeneratedKeys()) {
                return k.next() ? k.getInt(1) : 0;
            }
        }
    }

    /** Inserts a row from a column map (column names must be plain identifiers). */
    int insert(String table, Map<String, ?> cols) throws SQLException {
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        List<Object> vals = new ArrayList<>();
        for (Map.Entry<String, ?> e : cols.entrySet()) {
            if (!e.getKey().matches("[A-Za-z_][A-Za-z0-9_]*")) throw new SQLException("bad column " + e.getKey());
            names.append(names.length() == 0 ? "" : ", ").append(e.getKey());
            marks.append(marks.length() == 0 ? "?" : ", ?");
            vals.add(e.getValue());
        }
        return ins("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", vals.toArray());
    }

    static List<Row> rows(ResultSet rs) throws SQLException {
        ResultSetMetaData m = rs.getMetaData();
        List<Row> out = new ArrayList<>();
        while (rs.next()) {
            Row r = new Row();
            for (int i = 1; i <= m.getColumnCount(); i++) {
                Object v = rs.getObject(i);
                if (v instanceof Blob || v instanceof byte[]) continue;
                if (v instanceof BigDecimal) {
                    BigDecimal d = ((BigDecimal) v).stripTrailingZeros();
                    v = d.scale() <= 0 ? (Object) d.longValueExact() : d;
                    if (v instanceof Long && (Long) v <= Integer.MAX_VALUE && (Long) v >= Integer.MIN_VALUE) v = ((Long) v).intValue();
                } else if (v != null && !(v instanceof Number) && !(v instanceof String) && !(v instanceof Boolean)) {
                    v = v.toString();
                }
                r.put(m.getColumnLabel(i), v);
            }
            out.add(r);
        }
        return out;
    }

    static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof JsonElement) a = unwrap((JsonElement) a);
            ps.setObject(i + 1, a);
        }
    }

    static Object unwrap(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : d;
        }
        return p.getAsString();
    }

    /** Runs a SQL script of ';'-terminated statements (no ';' inside literals but in '...' is kept). */
    void script(String sql) throws SQLException {
        StringBuilder cur = new StringBuilder();
        boolean quote = false;
        for (String line : sql.split("\n")) {
            if (!quote && line.trim().startsWith("--")) continue;
            for (char ch : (line + "\n").toCharArray()) {
                if (ch == '\'') quote = !quote;
                if (ch == ';' && !quote) {
                    if (!cur.toString().isBlank()) {
                        try (Statement st = c.createStatement()) {
                            st.execute(cur.toString());
                        }
                    }
                    cur.setLength(0);
                } else {
                    cur.append(ch);
                }
            }
        }
    }

    /** After the seed: let every identity column continue above the seeded ids. */
    void restartIdentities() throws SQLException {
        for (Row r : q("SELECT TABLE_NAME t, COLUMN_NAME c FROM INFORMATION_SCHEMA.COLUMNS WHERE IS_IDENTITY = 'YES' AND TABLE_SCHEMA = 'PUBLIC'")) {
            Object max = val("SELECT MAX(\"" + r.s("c") + "\") FROM \"" + r.s("t") + "\"");
            long next = (max == null ? 0 : ((Number) max).longValue()) + 1;
            x("ALTER TABLE \"" + r.s("t") + "\" ALTER COLUMN \"" + r.s("c") + "\" RESTART WITH " + next);
        }
    }

    void commit() throws SQLException {
        if (!c.getAutoCommit()) c.commit();
    }

    void rollback() {
        try {
            if (!c.getAutoCommit()) c.rollback();
        } catch (SQLException ignored) {
        }
    }

    void close() {
        try {
            c.close();
        } catch (SQLException ignored) {
        }
    }
}
