/*
 * Stand-in for the WMS backend that can't be had here: inbound (E11, E13-E20, E22, E24-E36, E38):
 * check-in prefs, receipts and lines, check-in against a receipt or blind (adds a container and
 * its inventory at the receiving location), box labels, LPN receiving, serials, cart grouping,
 * and cancelling a check-in (removes the container and its inventory, reopens the line).
 */
package wmsstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;
import wmsstub.WmsStubServer.Reply;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static wmsstub.WmsStubServer.map;

final class InboundHandlers {
    private InboundHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/tm/checkIn/pref", r -> Reply.bare(prefs(r)));
        s.on("wms/tm/receiving/getReceipt", r -> wholeSizes(lines(r, receipt(r, r.s("receiptCode", "code")), false)));
        s.on("wms/tm/checkIn/getReceiptDetail/", r -> wholeSizes(receiptDetail(r)));
        s.on("wms/tm/receiving/container/", InboundHandlers::containersOfLine);
        s.on("wms/tm/checkIn/confirm", InboundHandlers::confirm);
        s.on("wms/tm/receiving/findUnClosedContainers", InboundHandlers::unclosedContainers);
        s.on("wms/rf/checkIn/receiptNo", InboundHandlers::receiptNo);
        s.on("wms/rf/checkIn/receiptHeader", InboundHandlers::receiptHeader);
        s.on("wms/rf/checkIn/findQrcodeAnalyzeRules", r -> Reply.bare(r.db.q("SELECT * FROM qrcode_rule WHERE companyCode = ? ORDER BY id",
                r.need("companyCode", "company can't be empty"))));
        s.on("wms/rf/checkIn/itemInformation", InboundHandlers::itemInformation);
        s.on("wms/rf/checkIn/receiptDetailPart", InboundHandlers::receiptDetailPart);
        s.on("wms/rf/checkIn/forceClose", InboundHandlers::forceClose);
        s.on("wms/rf/checkIn/getReceipt", r -> {
            Row rc = receipt(r, r.s("receiptCode", "code"));
            // With LPN receiving the reply lists the receipt's pre-advised LPNs (containers not yet received).
            return r.s("lpnReceiving") != null ? Reply.bare(r.db.q("SELECT * FROM receipt_container WHERE receiptId = ? AND status = 0 ORDER BY id",
                    rc.i("id"))) : lines(r, rc, false);
        });
        s.on("wms/rf/checkIn/getReceiptDetail/", InboundHandlers::receiptDetail);
        s.on("wms/rf/checkIn/getLpnReceiptContainer/", InboundHandlers::lpnContainer);
        s.on("wms/rf/checkIn/checkPreImportSerialNumber", InboundHandlers::checkSerials);
        s.on("wms/rf/checkIn/updateItem", InboundHandlers::updateItem);
        s.on("wms/rf/checkIn/confirm", InboundHandlers::confirm);
        s.on("wms/rf/checkIn/batchConfirm", InboundHandlers::batchConfirm);
        s.on("wms/rf/checkIn/groupCart", InboundHandlers::groupCart);
        s.on("wms/rf/checkIn/locateParentLpn", InboundHandlers::locateParentLpn);
        s.on("wms/tm/receiving/getReceiptInContainer", r -> wholeSizes(lines(r, receipt(r, r.s("receiptCode", "code")), true)));
        s.on("wms/tm/receiving/cancelCheckIn", InboundHandlers::cancelCheckIn);
    }

    /** The tm receiving beans (InstockEntity, ReceiptDetailEntity) hold item sizes and weight as whole numbers. */
    @SuppressWarnings("unchecked")
    static Object wholeSizes(Object reply) {
        for (Object o : reply instanceof List ? (List<Object>) reply : List.of(reply)) {
            Map<String, Object> m = (Map<String, Object>) o;
            for (String k : new String[]{"unitLength", "unitWidth", "unitHeight", "unitWeight"}) {
                if (m.get(k) instanceof Number) m.put(k, Math.round(((Number) m.get(k)).doubleValue()));
            }
        }
        return reply;
    }

    static List<Row> prefs(Req r) throws SQLException {
        return r.db.q("SELECT * FROM check_in_pref WHERE warehouseCode = ? ORDER BY useAsDefault DESC, id", r.wh());
    }

    static Row receipt(Req r, String code) throws SQLException {
        if (code == null) throw new Fail("receipt code can't be empty");
        Row rc = r.db.one("SELECT * FROM receipt WHERE warehouseCode = ? AND code = ?", r.wh(), code);
        if (rc == null) throw new Fail("receipt " + code + " not found in " + r.wh());
        return rc;
    }

    /** Receipt lines (InstockEntity.Item). inContainers: openQty = quantity still cancellable. */
    static List<Map<String, Object>> lines(Req r, Row rc, boolean inContainers) throws SQLException {
        if (!inContainers && rc.i("status") >= 900) throw new Fail("receipt " + rc.s("code") + " is closed");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row l : r.db.q("SELECT * FROM receipt_detail WHERE receiptId = ? ORDER BY id", rc.i("id"))) {
            Row item = Wms.item(r.db, l.s("warehouseCode"), l.s("companyCode"), l.s("itemCode"));
            Map<String, Object> m = Wms.receivingView(r.db, item, l);
            if (inContainers) {
                Object q = r.db.val("SELECT SUM(quantity) FROM receipt_container WHERE receiptDetailId = ? AND status IN (100, 300)", l.i("id"));
                m.put("openQty", q == null ? 0 : ((Number) q).intValue());
            }
            m.put("showEach", 1);
            out.add(m);
        }
        return out;
    }

    /** E14 / E28: one receipt line in the receiving view. */
    static Object receiptDetail(Req r) throws SQLException {
        String id = r.rest.isEmpty() ? r.s("id") : r.rest;
        Row l = r.db.one("SELECT * FROM receipt_detail WHERE id = ?", Integer.parseInt(id.trim()));
        if (l == null) throw new Fail("receipt line " + id + " not found");
        return Wms.receivingView(r.db, Wms.item(r.db, l.s("warehouseCode"), l.s("companyCode"), l.s("itemCode")), l);
    }

    /** E15: containers checked in on a receipt line. */
    static Object containersOfLine(Req r) throws SQLException {
        List<Row> rows = r.db.q("SELECT rc.*, pu.unitName displayName, i.category03 FROM receipt_container rc LEFT JOIN packing_unit pu"
                + " ON pu.packingCode = rc.packingCode AND pu.unitCode = rc.convertedQtyUm LEFT JOIN item i ON i.warehouseCode = rc.warehouseCode"
                + " AND i.companyCode = rc.companyCode AND i.code = rc.itemCode WHERE rc.receiptDetailId = ? AND rc.status >= 100"
                + " ORDER BY rc.id", Integer.parseInt(r.rest.trim()));
        return rows;
    }

    /** E17: the receipt's containers not yet put away, with label fields. */
    static Object unclosedContainers(Req r) throws SQLException {
        Row rc = receipt(r, r.s("receiptCode", "code"));
        List<Row> rows = r.db.q("SELECT rc.*, pu.unitName displayName, i.category03 FROM receipt_container rc LEFT JOIN packing_unit pu"
                + " ON pu.packingCode = rc.packingCode AND pu.unitCode = rc.convertedQtyUm LEFT JOIN item i ON i.warehouseCode = rc.warehouseCode"
                + " AND i.companyCode = rc.companyCode AND i.code = rc.itemCode WHERE rc.receiptId = ? AND rc.status IN (100, 300) ORDER BY rc.id",
                rc.i("id"));
        Map<String, Object> env = map("code", "0", "error", false, "msg", "success", "message", "success", "notify", false, "data", rows);
        return Reply.bare(env);
    }

    /** E19: the next free receipt number (taken when E20 creates it). */
    static Object receiptNo(Req r) throws SQLException {
        int n = ((Number) r.db.val("SELECT nextNo FROM code_seq WHERE name = 'RECEIPT'")).intValue();
        while (r.db.val("SELECT id FROM receipt WHERE code = ?", "RCV" + n) != null) n++;
        return "RCV" + n;
    }

    /** E20: an existing open receipt, or a new blind receipt with that code. */
    static Object receiptHeader(Req r) throws SQLException {
        String code = r.need("code", "receipt code can't be empty");
        String wh = r.wh();
        Row rc = r.db.one("SELECT * FROM receipt WHERE warehouseCode = ? AND code = ?", wh, code);
        if (rc != null && rc.i("status") >= 900) throw new Fail("receipt " + code + " is closed");
        if (rc == null) {
            int id = r.db.ins("INSERT INTO receipt (warehouseCode, code, receiptType, status, blind) VALUES (?, ?, 'BLIND', 100, 1)", wh, code);
            rc = r.db.one("SELECT * FROM receipt WHERE id = ?", id);
            if (code.equals(receiptNo(r))) r.db.x("UPDATE code_seq SET nextNo = nextNo + 1 WHERE name = 'RECEIPT'");
        }
        return map("id", String.valueOf(rc.i("id")), "code", code, "companyCode", rc.s("companyCode"), "shipFromCode", rc.s("shipFromCode"),
                "status", rc.i("status"));
    }

    /** E24: items of the warehouse matching an item code or barcode (optionally of one company). */
    static Object itemInformation(Req r) throws SQLException {
        String code = r.need("code", "goods can't be empty"), cc = r.s("companyCode");
        List<Row> rows = r.db.q("SELECT DISTINCT i.id, i.code itemCode, i.name itemName, i.companyCode, i.packingCode, i.warehouseCode"
                + " FROM item i LEFT JOIN item_barcode b ON b.companyCode = i.companyCode AND b.itemCode = i.code"
                + " WHERE i.warehouseCode = ? AND (CAST(? AS VARCHAR) IS NULL OR i.companyCode = ?) AND (i.code = ? OR b.barcode = ?) ORDER BY i.id",
                r.wh(), cc, cc, code, code);
        if (rows.isEmpty()) throw new Fail("no item with code or barcode " + code);
        return rows;
    }

    /** E25: receiving view of an item (by item id) for a blind receipt. */
    static Object receiptDetailPart(Req r) throws SQLException {
        Integer id = r.i("id");
        Row item = id == null ? null : r.db.one("SELECT * FROM item WHERE id = ?", id);
        if (item == null) throw new Fail("item " + id + " not found");
        Map<String, Object> m = Wms.receivingView(r.db, item, null);
        m.put("id", item.i("id"));
        return m;
    }

    /** E26: closes a receipt and its lines. */
    static Object forceClose(Req r) throws SQLException {
        Integer id = r.i("receiptId", "id");
        if (id == null || r.db.x("UPDATE receipt SET status = 900 WHERE id = ? AND status < 900", id) == 0) {
            throw new Fail("receipt " + id + " not found or already closed");
        }
        r.db.x("UPDATE receipt_detail SET status = 900 WHERE receiptId = ?", id);
        return map("receiptId", id, "status", 900);
    }

    /** E29: a pre-advised LPN of an ASN receipt, in the receiving view. */
    static Object lpnContainer(Req r) throws SQLException {
        Row c = r.db.one("SELECT * FROM receipt_container WHERE warehouseCode = ? AND containerCode = ? ORDER BY status LIMIT 1", r.wh(), r.rest);
        if (c == null) throw new Fail("LPN " + r.rest + " not found");
        if (c.i("status") != 0) throw new Fail("LPN " + r.rest + " is already received");
        Row l = r.db.one("SELECT * FROM receipt_detail WHERE id = ?", c.i("receiptDetailId"));
        Map<String, Object> m = Wms.receivingView(r.db, Wms.item(r.db, c.s("warehouseCode"), c.s("companyCode"), c.s("itemCode")), l);
        for (String k : new String[]{"containerCode", "quantity", "convertedQty", "convertedQtyUm"}) m.put(k, c.any(k));
        for (String k : Wms.LOT_COLS) m.put(k, c.any(k));
        m.put("receiptContainerId", c.i("id"));
        return m;
    }

    /** E30: serial numbers must be pre-imported for the item and not received yet. */
    static Object checkSerials(Req r) throws SQLException {
        List<String> serials = r.list("serialNums");
        if (serials.isEmpty()) throw new Fail("serial numbers can't be empty");
        String wh = r.wh(), cc = r.s("companyCode"), item = r.s("itemCode");
        List<Row> out = new ArrayList<>();
        for (String sn : serials) {
            Row s = r.db.one("SELECT id, serialNumber, unitCode, unitQty, unitQty actualQty, packingCode, companyCode, itemCode, containerId"
                    + " FROM serial_preimport WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ? AND serialNumber = ?", wh, cc, item, sn);
            if (s == null) throw new Fail("serial number " + sn + " is not pre-imported for " + item);
            if (s.in("containerId") != null) throw new Fail("serial number " + sn + " is already received");
            s.remove("containerId");
            out.add(s);
        }
        return out;
    }

    /** E31: stores measured sizes/weight and the carton quantity of an item. */
    static Object updateItem(Req r) throws SQLException {
        String wh = r.wh(), cc = r.need("companyCode", "company can't be empty"), code = r.need("itemCode", "item can't be empty");
        Row item = Wms.item(r.db, wh, cc, code);
        JsonObject v = r.o("values");
        if (v == null) v = new JsonObject();
        for (String k : new String[]{"unitLength", "unitWidth", "unitHeight", "unitVolume", "unitWeight"}) {
            String s = Req.str(v, k) != null ? Req.str(v, k) : r.s(k);
            if (s != null) r.db.x("UPDATE item SET " + k + " = ? WHERE id = ?", new BigDecimal(s), item.i("id"));
        }
        String cs = Req.str(v, "csQty") != null ? Req.str(v, "csQty") : r.s("csQty");
        if (cs != null) {
            int n = new BigDecimal(cs).intValue();
            if (n <= 0) throw new Fail("carton quantity must be above zero");
            r.db.x("UPDATE item SET csQty = ? WHERE id = ?", n, item.i("id"));
        }
        return r.db.one("SELECT code itemCode, csQty, unitLength, unitWidth, unitHeight, unitVolume, unitWeight FROM item WHERE id = ?", item.i("id"));
    }

    /** E16 / E32: check in one container. */
    static Object confirm(Req r) throws SQLException {
        JsonObject c = r.o("container");
        if (c == null) c = r.o("data");
        if (c == null) throw new Fail("container can't be empty");
        Row pref = pref(r);
        Row ct = checkIn(r, c, pref, r.list("serialNums"));
        return result(r, List.of(ct), pref);
    }

    /** E33: check in several containers ({container, serialNums} each). */
    static Object batchConfirm(Req r) throws SQLException {
        Row pref = pref(r);
        List<Row> done = new ArrayList<>();
        for (JsonElement e : r.a("data")) {
            JsonObject d = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (d == null) continue;
            JsonObject c = d.has("container") && d.get("container").isJsonObject() ? d.getAsJsonObject("container") : d;
            List<String> serials = new ArrayList<>();
            if (d.has("serialNums") && d.get("serialNums").isJsonArray()) d.getAsJsonArray("serialNums").forEach(x -> serials.add(Req.text(x)));
            done.add(checkIn(r, c, pref, serials));
        }
        if (done.isEmpty()) throw new Fail("nothing to check in");
        return result(r, done, pref);
    }

    private static Row pref(Req r) throws SQLException {
        Integer id = r.i("prefId");
        return id == null ? null : r.db.one("SELECT * FROM check_in_pref WHERE id = ?", id);
    }

    private static Map<String, Object> result(Req r, List<Row> cts, Row pref) throws SQLException {
        List<Integer> ids = new ArrayList<>();
        StringBuilder zpl = new StringBuilder();
        for (Row c : cts) {
            ids.add(c.i("id"));
            zpl.append("^XA^CI28^FO40,30^A0N,30,30^FD").append(c.s("receiptCode")).append("^FS^FO40,80^BCN,90,Y,N,N^FD").append(c.s("containerCode"))
                    .append("^FS^FO40,220^A0N,28,28^FD").append(c.s("itemCode")).append(" ").append(c.i("convertedQty")).append(" ")
                    .append(c.s("convertedQtyUm")).append("^FS^XZ\n");
        }
        Row first = cts.get(0);
        List<Map<String, String>> rec = new ArrayList<>();
        if (pref == null || pref.i("useQuickCheckIn") == 1 || pref.i("autoLocate") == 1) {
            String loc = Wms.recommendLoc(r.db, first.s("warehouseCode"), first.s("companyCode"), first.s("itemCode"));
            if (loc != null) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("locationCode", loc);
                rec.add(m);
            }
        }
        return map("containerId", first.i("id"), "containerCode", first.s("containerCode"), "containerIds", ids,
                "recommendedLoc", rec, "zpl", zpl.toString());
    }

    /** The check-in rule: container + inventory at the receiving location, line quantity received. */
    static Row checkIn(Req r, JsonObject c, Row pref, List<String> serials) throws SQLException {
        String wh = Req.str(c, "warehouseCode") != null ? Req.str(c, "warehouseCode") : r.wh();
        // The RF receipt bean sends receiptDetailId and quantity as lists: the line is the first
        // detail id (none on a blind line), the quantity the sum.
        if (c.has("receiptDetailId") && c.get("receiptDetailId").isJsonArray()) {
            JsonElement first = c.getAsJsonArray("receiptDetailId").size() == 0 ? null : c.getAsJsonArray("receiptDetailId").get(0);
            c.remove("receiptDetailId");
            if (first != null && first.getAsInt() > 0) c.add("receiptDetailId", first);
        }
        if (c.has("quantity") && c.get("quantity").isJsonArray()) {
            int sum = 0;
            for (JsonElement q : c.getAsJsonArray("quantity")) sum += q.getAsInt();
            c.addProperty("quantity", sum);
        }
        Row line = null;
        String detailId = Req.str(c, "receiptDetailId");
        if (detailId != null) line = r.db.one("SELECT * FROM receipt_detail WHERE id = ?", Integer.parseInt(detailId));
        Row rc;
        if (line != null) {
            rc = r.db.one("SELECT * FROM receipt WHERE id = ?", line.i("receiptId"));
        } else {
            String rid = Req.str(c, "receiptId"), rcode = Req.str(c, "receiptCode");
            rc = rid != null ? r.db.one("SELECT * FROM receipt WHERE id = ?", Integer.parseInt(rid))
                    : rcode != null ? r.db.one("SELECT * FROM receipt WHERE warehouseCode = ? AND code = ?", wh, rcode) : null;
        }
        if (rc == null) throw new Fail("receipt not found");
        if (rc.i("status") >= 900) throw new Fail("receipt " + rc.s("code") + " is closed");
        String cc = line != null ? line.s("companyCode") : Req.str(c, "companyCode") != null ? Req.str(c, "companyCode") : rc.s("companyCode");
        String itemCode = line != null ? line.s("itemCode") : Req.str(c, "itemCode");
        if (cc == null || itemCode == null) throw new Fail("company and item are required");
        Row item = Wms.item(r.db, rc.s("warehouseCode"), cc, itemCode);
        if (rc.s("companyCode") == null) r.db.x("UPDATE receipt SET companyCode = ?, shipFromCode = ? WHERE id = ?", cc, Req.str(c, "shipFromCode"), rc.i("id"));
        else if (!rc.s("companyCode").equals(cc)) throw new Fail("receipt " + rc.s("code") + " belongs to company " + rc.s("companyCode"));
        String packing = item.s("packingCode");
        String um = Req.str(c, "convertedQtyUm") != null ? Req.str(c, "convertedQtyUm") : Req.str(c, "unitCode");
        String cq = Req.str(c, "convertedQty");
        int qty;
        int convertedQty;
        if (cq != null && um != null) {
            convertedQty = new BigDecimal(cq).intValue();
            qty = convertedQty * Wms.unitQty(r.db, packing, um);
        } else {
            String q = Req.str(c, "quantity") != null ? Req.str(c, "quantity") : cq;
            qty = q == null ? 0 : new BigDecimal(q).intValue();
            convertedQty = qty;
            um = "EA";
        }
        if (qty <= 0) throw new Fail("quantity must be above zero");
        if (line == null) {
            line = r.db.one("SELECT * FROM receipt_detail WHERE receiptId = ? AND companyCode = ? AND itemCode = ? ORDER BY id LIMIT 1",
                    rc.i("id"), cc, itemCode);
        }
        if (line == null) {
            if (rc.i("blind") != 1) throw new Fail("item " + itemCode + " is not on receipt " + rc.s("code"));
            int id = r.db.ins("INSERT INTO receipt_detail (receiptId, receiptCode, warehouseCode, companyCode, itemCode, itemName, packingCode,"
                    + " totalQty, receivedQty) VALUES (?, ?, ?, ?, ?, ?, ?, 0, 0)", rc.i("id"), rc.s("code"), rc.s("warehouseCode"), cc, itemCode,
                    item.s("name"), packing);
            line = r.db.one("SELECT * FROM receipt_detail WHERE id = ?", id);
        }
        int open = line.i("totalQty") - line.i("receivedQty");
        boolean over = pref != null && pref.i("allowOverReceiving") == 1;
        if (rc.i("blind") == 1) r.db.x("UPDATE receipt_detail SET totalQty = totalQty + ? WHERE id = ?", qty, line.i("id"));
        else if (qty > open && !over) throw new Fail("quantity " + qty + " is more than the open quantity " + open);
        if (item.i("trackSerialNum") == 1 && !serials.isEmpty() && serials.size() != qty) {
            throw new Fail("serial count " + serials.size() + " does not match quantity " + qty);
        }
        String from = Req.str(c, "fromLocation") != null ? Req.str(c, "fromLocation") : (String) r.db.val("SELECT code FROM location"
                + " WHERE warehouseCode = ? AND type = 'RECEIVING' ORDER BY pickSeq, id LIMIT 1", rc.s("warehouseCode"));
        Wms.loc(r.db, rc.s("warehouseCode"), from);
        String lpn = Req.str(c, "containerCode") != null ? Req.str(c, "containerCode") : Req.str(c, "lpn");
        Row asn = lpn == null ? null : r.db.one("SELECT * FROM receipt_container WHERE warehouseCode = ? AND containerCode = ? AND status = 0",
                rc.s("warehouseCode"), lpn);
        if (lpn != null && asn == null && r.db.val("SELECT id FROM receipt_container WHERE warehouseCode = ? AND containerCode = ? AND status < 900",
                rc.s("warehouseCode"), lpn) != null) {
            throw new Fail("LPN " + lpn + " is already in use");
        }
        if (lpn == null) lpn = Wms.nextCode(r.db, "LPN", "LPN");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("containerCode", lpn);
        row.put("receiptId", rc.i("id"));
        row.put("receiptCode", rc.s("code"));
        row.put("receiptDetailId", line.i("id"));
        row.put("receiptType", rc.s("receiptType"));
        row.put("warehouseCode", rc.s("warehouseCode"));
        row.put("companyCode", cc);
        row.put("itemCode", itemCode);
        row.put("itemName", item.s("name"));
        row.put("packingCode", packing);
        row.put("quantity", qty);
        row.put("convertedQty", convertedQty);
        row.put("convertedQtyUm", um);
        for (String k : Wms.LOT_COLS) row.put(k, Req.str(c, k));
        if (row.get("inventorySts") == null) row.put("inventorySts", pref != null && pref.s("defaultInventorySts") != null ? pref.s("defaultInventorySts")
                : Wms.defaultSts(r.db, rc.s("warehouseCode")));
        row.put("fromLocation", from);
        row.put("status", 100);
        row.put("cartCode", Req.str(c, "receivingCartId"));
        row.put("receivingCartPos", Req.str(c, "receivingCartPos"));
        row.put("checkInBy", r.user());
        int id;
        if (asn != null) {
            id = asn.i("id");
            r.db.x("DELETE FROM receipt_container WHERE id = ?", id);
            row.put("id", id);
            r.db.insert("receipt_container", row);
        } else {
            id = r.db.insert("receipt_container", row);
        }
        row.put("attributeId", item.i("id"));
        Wms.addInv(r.db, row, from, qty, lpn);
        r.db.x("UPDATE receipt_detail SET receivedQty = receivedQty + ?, status = CASE WHEN receivedQty + ? >= totalQty THEN 900 ELSE 200 END"
                + " WHERE id = ?", qty, qty, line.i("id"));
        r.db.x("UPDATE receipt SET status = 200 WHERE id = ? AND status < 200", rc.i("id"));
        for (String sn : serials) {
            if (r.db.x("UPDATE serial_preimport SET containerId = ? WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ? AND serialNumber = ?"
                    + " AND containerId IS NULL", id, rc.s("warehouseCode"), cc, itemCode, sn) == 0) {
                if (r.db.val("SELECT id FROM serial_preimport WHERE companyCode = ? AND itemCode = ? AND serialNumber = ?", cc, itemCode, sn) != null) {
                    throw new Fail("serial number " + sn + " is already received");
                }
                r.db.x("INSERT INTO serial_preimport (warehouseCode, companyCode, itemCode, packingCode, serialNumber, unitCode, unitQty, receiptId,"
                        + " containerId) VALUES (?, ?, ?, ?, ?, 'EA', 1, ?, ?)", rc.s("warehouseCode"), cc, itemCode, packing, sn, rc.i("id"), id);
            }
        }
        return r.db.one("SELECT * FROM receipt_container WHERE id = ?", id);
    }

    /** E34: groups checked-in containers onto a cart / parent LPN. */
    static Object groupCart(Req r) throws SQLException {
        String cart = r.need("cartCode", "cart code can't be empty");
        List<Integer> ids = r.ints("containerIds");
        if (ids.isEmpty()) throw new Fail("no containers to group");
        for (Integer id : ids) {
            if (r.db.x("UPDATE receipt_container SET cartCode = ?, parentLpn = ? WHERE id = ? AND status = 100", cart, cart, id) == 0) {
                throw new Fail("container " + id + " is not waiting for putaway");
            }
        }
        return map("cartCode", cart, "containerIds", ids);
    }

    /** E35: recommends a location for every container on a parent LPN (status 300 = located). */
    static Object locateParentLpn(Req r) throws SQLException {
        String parent = r.need("parentLpn", "parent LPN can't be empty");
        List<Row> cts = r.db.q("SELECT * FROM receipt_container WHERE warehouseCode = ? AND parentLpn = ? AND status = 100", r.wh(), parent);
        if (cts.isEmpty()) throw new Fail("no open containers on " + parent);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row c : cts) {
            String loc = Wms.recommendLoc(r.db, c.s("warehouseCode"), c.s("companyCode"), c.s("itemCode"));
            if (loc == null) throw new Fail("no location free for " + c.s("containerCode"));
            r.db.x("UPDATE receipt_container SET toLocation = ?, status = 300 WHERE id = ?", loc, c.i("id"));
            out.add(map("containerCode", c.s("containerCode"), "toLocation", loc));
        }
        return out;
    }

    /** E38: undoes a check-in: container and its stock removed, line quantity reopened. */
    static Object cancelCheckIn(Req r) throws SQLException {
        Integer id = r.i("id", "containerId");
        if (id == null && r.body != null) {
            JsonElement b = r.body.isJsonArray() && r.body.getAsJsonArray().size() > 0 ? r.body.getAsJsonArray().get(0) : r.body;
            if (b.isJsonPrimitive()) id = new BigDecimal(b.getAsString().trim()).intValue();
        }
        Row c = id == null ? null : r.db.one("SELECT * FROM receipt_container WHERE id = ?", id);
        if (c == null || c.i("status") == 0) throw new Fail("container " + id + " not found");
        if (c.i("status") >= 900) throw new Fail("container " + c.s("containerCode") + " is already put away");
        Row rc = r.db.one("SELECT * FROM receipt WHERE id = ?", c.i("receiptId"));
        if (rc != null && rc.i("status") >= 900) throw new Fail("receipt " + rc.s("code") + " is closed");
        List<Row> inv = r.db.q("SELECT * FROM location_inventory WHERE warehouseCode = ? AND containerCode = ?", c.s("warehouseCode"), c.s("containerCode"));
        int have = inv.stream().mapToInt(x -> x.i("onHandQty") - x.i("allocatedQty")).sum();
        if (have < c.i("quantity")) throw new Fail("stock of " + c.s("containerCode") + " was already moved");
        r.db.x("DELETE FROM location_inventory WHERE warehouseCode = ? AND containerCode = ?", c.s("warehouseCode"), c.s("containerCode"));
        r.db.x("UPDATE receipt_detail SET receivedQty = receivedQty - ?, status = CASE WHEN receivedQty - ? > 0 THEN 200 ELSE 100 END WHERE id = ?",
                c.i("quantity"), c.i("quantity"), c.i("receiptDetailId"));
        if (rc != null && rc.i("blind") == 1) r.db.x("UPDATE receipt_detail SET totalQty = totalQty - ? WHERE id = ?", c.i("quantity"), c.i("receiptDetailId"));
        r.db.x("UPDATE serial_preimport SET containerId = NULL WHERE containerId = ?", id);
        if ("ASN".equals(c.s("receiptType"))) {
            r.db.x("UPDATE receipt_container SET status = 0, fromLocation = NULL, toLocation = NULL, checkInBy = NULL WHERE id = ?", id);
        } else {
            r.db.x("DELETE FROM receipt_container WHERE id = ?", id);
        }
        return map("containerId", id, "containerCode", c.s("containerCode"));
    }
}
