/*
 * Stand-in for the WMS backend that can't be had here: select lists (rest/cbt/filteringSelect/*:
 * inventory statuses, task statuses, vendors, companies, zones), config values (E88 image server),
 * and item image upload / look-up / download (the "cbt-oss" upload target of the image config).
 */
package wmsstub;

import com.google.gson.JsonElement;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;
import wmsstub.WmsStubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static wmsstub.WmsStubServer.map;

final class MiscHandlers {
    private static final Pattern FILTER_PART = Pattern.compile("(?i)\\s*([A-Za-z_][A-Za-z0-9_]*)\\s*=\\s*'((?:[^']|'')*)'\\s*(?:and\\s+|$)");

    private MiscHandlers() {
    }

    static void register(WmsStubServer s) {
        ShippingHandlers.register(s);
        s.on("rest/cbt/filteringSelect/", MiscHandlers::filteringSelect);
        s.on("wms/config_value/", MiscHandlers::configValue);
        s.on("wms/rf/checkIn/uploadItemImage", MiscHandlers::upload);
        s.on("wms/rf/checkIn/getItemImageInfo", r -> r.db.q("SELECT id, companyCode, itemCode, fileName, main, CONCAT('mongo/file/id/', id) url"
                + " FROM item_image WHERE companyCode = ? AND itemCode = ? ORDER BY main DESC, id", r.s("companyCode"), r.need("itemCode", "item missing")));
        s.on("mongo/file/id/", MiscHandlers::file);
    }

    /**
     * The filter parameter is a conjunction such as recordType='INVENTORY_STS' and warehouseCode = 'WH01',
     * sent as is, URL-encoded or Base64-encoded. Only col = 'value' parts are understood.
     */
    static Map<String, String> filter(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        String text = raw;
        if (!text.contains("=") || !text.contains("'")) {
            for (Base64.Decoder d : new Base64.Decoder[]{Base64.getDecoder(), Base64.getUrlDecoder(), Base64.getMimeDecoder()}) {
                try {
                    String t = new String(d.decode(raw.trim()), StandardCharsets.UTF_8);
                    if (t.contains("=")) {
                        text = t;
                        break;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        Matcher m = FILTER_PART.matcher(text.trim());
        int at = 0;
        while (m.find() && m.start() == at) {
            out.put(m.group(1).toLowerCase(), m.group(2).replace("''", "'"));
            at = m.end();
        }
        if (at != text.trim().length()) throw new Fail("filter not understood: " + text);
        return out;
    }

    /** Bare [{id, label}] lists; the filter narrows them by the named columns. */
    static Object filteringSelect(Req r) throws SQLException {
        Map<String, String> f = filter(r.s("filter"));
        String wh = f.containsKey("warehousecode") ? f.get("warehousecode") : r.wh();
        List<Row> rows;
        switch (r.rest) {
            case "vendor":
                rows = r.db.q("SELECT code id, name label FROM vendor WHERE warehouseCode = ? AND (CAST(? AS VARCHAR) IS NULL OR companyCode = ?) ORDER BY code",
                        wh, f.get("companycode"), f.get("companycode"));
                break;
            case "company":
                rows = new ArrayList<>();
                for (Row c : Wms.companies(r.db, r.needUser(), wh)) {
                    Row x = new Row();
                    x.put("id", c.s("companyCode"));
                    x.put("label", c.s("companyName"));
                    rows.add(x);
                }
                break;
            case "zone":
                rows = r.db.q("SELECT DISTINCT zone id, zone label FROM location WHERE warehouseCode = ? ORDER BY zone", wh);
                break;
            default: {
                String type = f.containsKey("recordtype") ? f.get("recordtype") : r.rest.toUpperCase();
                rows = r.db.q("SELECT cd.identifier id, cd.description label FROM config_detail cd WHERE cd.warehouseCode = ? AND cd.recordType = ? ORDER BY cd.id", wh, type);
            }
        }
        return Reply.bare(rows);
    }

    /** wms/config_value/{category}/{code}: JSON values bare (image server config), plain ones in the envelope. */
    static Object configValue(Req r) throws SQLException {
        String[] parts = r.rest.split("/", 2);
        if (parts.length < 2) throw new Fail("config path needs category/code");
        Object v = r.db.val("SELECT value FROM config_value WHERE category = ? AND code = ?", parts[0], parts[1]);
        if (v == null) throw new Fail("no config value " + r.rest);
        String text = v.toString().replace("${baseUrl}", r.srv.baseUrl());
        JsonElement e = text.trim().startsWith("{") ? Req.json(text) : null;
        return e != null ? Reply.bare(e) : text;
    }

    /** Multipart upload: companyCode, itemCode, mainImageIndex and one or more file parts. */
    static Object upload(Req r) throws SQLException {
        if (r.files.isEmpty()) throw new Fail("no file uploaded");
        String cc = r.s("companyCode"), item = r.s("itemCode");
        int main = r.i("mainImageIndex", 0);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < r.files.size(); i++) {
            Req.Part p = r.files.get(i);
            if (i == main && item != null) r.db.x("UPDATE item_image SET main = 0 WHERE companyCode = ? AND itemCode = ?", cc, item);
            try (PreparedStatement ps = r.db.c.prepareStatement("INSERT INTO item_image (companyCode, itemCode, fileName, main, content) VALUES (?, ?, ?, ?, ?)",
                    java.sql.Statement.RETURN_GENERATED_KEYS)) {
                ps.setString(1, cc);
                ps.setString(2, item);
                ps.setString(3, p.fileName);
                ps.setInt(4, i == main ? 1 : 0);
                ps.setBytes(5, p.data);
                ps.executeUpdate();
                try (ResultSet k = ps.getGeneratedKeys()) {
                    if (k.next()) ids.add(k.getInt(1));
                }
            }
        }
        return map("ids", ids, "count", ids.size());
    }

    static Object file(Req r) throws SQLException {
        try (PreparedStatement ps = r.db.c.prepareStatement("SELECT fileName, content FROM item_image WHERE id = ?")) {
            ps.setInt(1, Integer.parseInt(r.rest.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) throw new Fail("404", "no such file: " + r.rest, null);
                Blob b = rs.getBlob(2);
                String name = rs.getString(1).toLowerCase();
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                return Reply.bytes(type, b.getBytes(1, (int) b.length()));
            }
        }
    }
}
