/*
 * Stand-in for the WMS backend that can't be had here: shared warehouse rules used by several
 * handler groups (items, packings and units, locations, inventory moves, numbering).
 */
package wmsstub;

import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wms {
    static final String[] LOT_COLS = {"lot", "batch", "manufactureDate", "expirationDate", "agingDate", "inventorySts",
            "attribute1", "attribute2", "attribute3", "attribute4", "attribute5", "attribute6", "attribute7", "attribute8"};

    private Wms() {
    }

    static Row item(Db db, String wh, String cc, String itemCode) throws SQLException {
        Row r = cc == null
                ? db.one("SELECT * FROM item WHERE warehouseCode = ? AND code = ? ORDER BY id LIMIT 1", wh, itemCode)
                : db.one("SELECT * FROM item WHERE warehouseCode = ? AND companyCode = ? AND code = ?", wh, cc, itemCode);
        if (r == null) throw new Fail("item not found: " + itemCode);
        return r;
    }

    static List<Row> units(Db db, String packingCode) throws SQLException {
        return db.q("SELECT unitCode id, unitCode, unitName, unitQty FROM packing_unit WHERE packingCode = ? ORDER BY seq", packingCode);
    }

    /** Base units (EA) in one unit of the packing; an unknown unit fails. */
    static int unitQty(Db db, String packingCode, String unitCode) throws SQLException {
        if (unitCode == null) return 1;
        Object q = db.val("SELECT unitQty FROM packing_unit WHERE packingCode = ? AND (unitCode = ? OR unitName = ?)", packingCode, unitCode, unitCode);
        if (q == null) throw new Fail("unit " + unitCode + " not in packing " + packingCode);
        return ((Number) q).intValue();
    }

    /** A column (unitName, unitQty) of one unit of the packing; null when the packing has no such unit. */
    static Object unit(Db db, String packingCode, String unitCode, String col) throws SQLException {
        return db.val("SELECT " + col + " FROM packing_unit WHERE packingCode = ? AND unitCode = ?", packingCode, unitCode);
    }

    /** The inventory status checked-in goods get by default: the warehouse's default check-in preference's. */
    static String defaultSts(Db db, String wh) throws SQLException {
        return (String) db.val("SELECT defaultInventorySts FROM check_in_pref WHERE warehouseCode = ? ORDER BY useAsDefault DESC, id LIMIT 1", wh);
    }

    static List<Map<String, Object>> packingList(Db db, String packingCode) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        Row p = db.one("SELECT code, name FROM packing WHERE code = ?", packingCode);
        if (p == null) return out;
        List<Map<String, Object>> unitList = new ArrayList<>();
        for (Row u : units(db, packingCode)) {
            u.put("split", false);
            unitList.add(u);
        }
        out.add(WmsStubServer.map("packingCode", p.s("code"), "packingName", p.s("name"), "unitList", unitList));
        return out;
    }

    static List<Row> barcodes(Db db, String cc, String itemCode) throws SQLException {
        return db.q("SELECT id, barcode, companyCode, itemCode, packingCode, quantityUM, unitQty, unitQty conversionQty FROM item_barcode"
                + " WHERE companyCode = ? AND itemCode = ? ORDER BY id", cc, itemCode);
    }

    static List<Row> invStsList(Db db, String wh) throws SQLException {
        return db.q("SELECT identifier, description FROM config_detail WHERE warehouseCode = ? AND recordType = 'INVENTORY_STS' ORDER BY id", wh);
    }

    static Row template(Db db, String code) throws SQLException {
        Row t = code == null ? null : db.one("SELECT * FROM attribute_template WHERE code = ?", code);
        return t == null ? new Row() : t;
    }

    /** Unit description: the name of the packing's base unit (EA), such as "Each", that quantities are counted in. */
    static String unitDesc(Db db, String packingCode) throws SQLException {
        return (String) unit(db, packingCode, "EA", "unitName");
    }

    /**
     * The item's receiving view (ReceiptDetailEntity / InStockDetailEntity fields): item flags,
     * attribute template, packings, barcodes and status list, plus the receipt line when given.
     */
    static Map<String, Object> receivingView(Db db, Row item, Row line) throws SQLException {
        Map<String, Object> m = new LinkedHashMap<>();
        String wh = item.s("warehouseCode"), cc = item.s("companyCode");
        Row t = template(db, item.s("attributeTemplateCode"));
        m.put("warehouseCode", wh);
        m.put("companyCode", cc);
        m.put("itemCode", item.s("code"));
        m.put("itemName", item.s("name"));
        m.put("packingCode", item.s("packingCode"));
        m.put("csQty", item.i("csQty"));
        m.put("plQty", item.i("plQty"));
        m.put("csDesc", unit(db, item.s("packingCode"), "CS", "unitName"));
        m.put("plDesc", unit(db, item.s("packingCode"), "PL", "unitName"));
        m.put("unitDesc", unitDesc(db, item.s("packingCode")));
        Object eaQty = unit(db, item.s("packingCode"), "EA", "unitQty");
        m.put("qtyRatio", eaQty);
        m.put("unitQty", eaQty);
        m.put("itemCategory1", item.s("category1"));
        for (String k : new String[]{"trackSerialNum", "trackLPN", "shelfLifeControl", "daysToExpire", "monthsToExpire", "yearsToExpire",
                "recordItemSizeWeight", "collectCsQty", "attributeTemplateCode", "unitLength", "unitWidth", "unitHeight", "unitVolume", "unitWeight"}) {
            m.put(k, item.any(k));
        }
        m.put("goodShelfLife", item.i("daysToExpire"));
        m.put("preImportSerialNum", ((Number) db.val("SELECT COUNT(*) FROM serial_preimport WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ?"
                + " AND containerId IS NULL", wh, cc, item.s("code"))).intValue() > 0 ? 1 : 0);
        for (int i = 1; i <= 8; i++) {
            m.put("attributeName" + i, t.s("attributeName" + i));
            m.put("active" + i, t.i("active" + i));
            m.put("readOnly" + i, 0);
        }
        for (String k : new String[]{"lot", "batch", "manufactureDate", "expirationDate", "agingDate"}) {
            m.put(k + "Active", t.i(k + "Active"));
            m.put(k + "ReadOnly", 0);
        }
        m.put("lotPattern", t.s("lotPattern"));
        m.put("batchPattern", t.s("batchPattern"));
        m.put("inventorySts", defaultSts(db, wh));
        m.put("inventoryStsList", invStsList(db, wh));
        m.put("packingList", packingList(db, item.s("packingCode")));
        m.put("barcodes", barcodes(db, cc, item.s("code")));
        m.put("invNewestMFD", db.val("SELECT MAX(manufactureDate) FROM location_inventory WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ?",
                wh, cc, item.s("code")));
        if (line != null) {
            int total = line.i("totalQty"), open = total - line.i("receivedQty");
            m.put("id", line.i("id"));
            m.put("receiptDetailId", line.i("id"));
            m.put("receiptId", line.i("receiptId"));
            m.put("receiptCode", line.s("receiptCode"));
            m.put("totalQty", total);
            m.put("openQty", Math.max(open, 0));
            m.put("quantity", Math.max(open, 0));
            m.put("lot", line.s("lot"));
            Row rc = db.one("SELECT receiptType, shipFromCode FROM receipt WHERE id = ?", line.i("receiptId"));
            if (rc != null) {
                m.put("receiptType", rc.s("receiptType"));
                m.put("shipFromCode", rc.s("shipFromCode"));
            }
        }
        return m;
    }

    static Row loc(Db db, String wh, String code) throws SQLException {
        if (code == null) throw new Fail("location code can't be empty");
        Row r = db.one("SELECT * FROM location WHERE warehouseCode = ? AND code = ?", wh, code);
        if (r == null) throw new Fail("location " + code + " does not exist in " + wh);
        return r;
    }

    /** Adds stock at a location, merging with a row of the same item, lot attributes and container. */
    static void addInv(Db db, Map<String, Object> src, String loc, int qty, String containerCode) throws SQLException {
        if (qty <= 0) return;
        StringBuilder where = new StringBuilder("warehouseCode = ? AND companyCode = ? AND itemCode = ? AND locationCode = ?"
                + " AND containerCode IS NOT DISTINCT FROM ?");
        List<Object> args = new ArrayList<>(List.of(src.get("warehouseCode"), src.get("companyCode"), src.get("itemCode"), loc));
        args.add(containerCode);
        for (String k : LOT_COLS) {
            where.append(" AND ").append(k).append(" IS NOT DISTINCT FROM ?");
            args.add(src.get(k));
        }
        Object id = db.val("SELECT id FROM location_inventory WHERE " + where + " LIMIT 1", args.toArray());
        if (id != null) {
            db.x("UPDATE location_inventory SET onHandQty = onHandQty + ? WHERE id = ?", qty, id);
            return;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"warehouseCode", "companyCode", "itemCode", "itemName", "packingCode", "attributeId"}) row.put(k, src.get(k));
        for (String k : LOT_COLS) row.put(k, src.get(k));
        if (row.get("inventorySts") == null) row.put("inventorySts", "ZP");
        row.put("locationCode", loc);
        row.put("containerCode", containerCode);
        row.put("onHandQty", qty);
        row.put("allocatedQty", 0);
        db.insert("location_inventory", row);
    }

    /**
     * Takes qty of an item from a location (first rows first; lot only when given). With
     * allocated=true the allocation is used up as well (picking). Returns the slices taken.
     */
    static List<Row> takeInv(Db db, String wh, String cc, String itemCode, String lot, String loc, int qty, boolean allocated)
            throws SQLException {
        List<Row> rows = db.q("SELECT * FROM location_inventory WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ? AND locationCode = ?"
                + " AND (CAST(? AS VARCHAR) IS NULL OR lot = ?) AND onHandQty > 0 ORDER BY id", wh, cc, itemCode, loc, lot, lot);
        int have = 0;
        for (Row r : rows) have += allocated ? r.i("onHandQty") : r.i("onHandQty") - r.i("allocatedQty");
        if (have < qty) throw new Fail("not enough stock of " + itemCode + " at " + loc + ": " + have + " < " + qty);
        List<Row> taken = new ArrayList<>();
        int left = qty;
        for (Row r : rows) {
            if (left <= 0) break;
            int avail = allocated ? r.i("onHandQty") : r.i("onHandQty") - r.i("allocatedQty");
            int t = Math.min(avail, left);
            if (t <= 0) continue;
            int onHand = r.i("onHandQty") - t, alloc = allocated ? Math.max(0, r.i("allocatedQty") - t) : r.i("allocatedQty");
            if (onHand == 0) db.x("DELETE FROM location_inventory WHERE id = ?", r.i("id"));
            else db.x("UPDATE location_inventory SET onHandQty = ?, allocatedQty = ? WHERE id = ?", onHand, alloc, r.i("id"));
            Row slice = new Row();
            slice.putAll(r);
            slice.put("onHandQty", t);
            taken.add(slice);
            left -= t;
        }
        return taken;
    }

    /** Moves qty of an item between locations, keeping lot attributes (container code dropped). */
    static void move(Db db, String wh, String cc, String itemCode, String lot, String from, String to, int qty, boolean allocated)
            throws SQLException {
        loc(db, wh, to);
        for (Row s : takeInv(db, wh, cc, itemCode, lot, from, qty, allocated)) addInv(db, s, to, s.i("onHandQty"), null);
    }

    /** Next number of a named sequence, as prefix + number. */
    static String nextCode(Db db, String seq, String prefix) throws SQLException {
        int n = ((Number) db.val("SELECT nextNo FROM code_seq WHERE name = ?", seq)).intValue();
        db.x("UPDATE code_seq SET nextNo = nextNo + 1 WHERE name = ?", seq);
        return prefix + n;
    }

    /** Where to put an item: a pick/storage location already holding it, else an empty storage location. */
    static String recommendLoc(Db db, String wh, String cc, String itemCode) throws SQLException {
        Object l = db.val("SELECT li.locationCode FROM location_inventory li JOIN location l ON l.warehouseCode = li.warehouseCode"
                + " AND l.code = li.locationCode WHERE li.warehouseCode = ? AND li.companyCode = ? AND li.itemCode = ? AND l.type IN ('PICK', 'STORAGE')"
                + " GROUP BY li.locationCode ORDER BY SUM(li.onHandQty) DESC, li.locationCode LIMIT 1", wh, cc, itemCode);
        if (l == null) {
            l = db.val("SELECT l.code FROM location l WHERE l.warehouseCode = ? AND l.type = 'STORAGE' AND NOT EXISTS (SELECT 1 FROM"
                    + " location_inventory li WHERE li.warehouseCode = l.warehouseCode AND li.locationCode = l.code) ORDER BY l.pickSeq LIMIT 1", wh);
        }
        return (String) l;
    }

    /** Company rights of a user in a warehouse. */
    static List<Row> companies(Db db, String user, String wh) throws SQLException {
        return db.q("SELECT c.code companyCode, c.name companyName FROM ttx_data_right r JOIN company c ON c.code = r.value2"
                + " WHERE r.tid = 'company' AND r.user = ? AND r.value1 = ? ORDER BY c.code", user, wh);
    }
}
