/*
 * Stand-in for the WMS backend that can't be had here: the dock side of outbound (E76-E87):
 * staging outbound containers (optionally into cages), loading them onto a carrier's truck load
 * and taking them off again, closing cages, returning goods of cancelled orders to stock,
 * package registration and parcel receipt.
 */
package wmsstub;

import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static wmsstub.WmsStubServer.map;

final class ShippingHandlers {
    private ShippingHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/rf/stage/checkContainerCode", ShippingHandlers::checkContainer);
        s.on("wms/rf/stage/containerStage", ShippingHandlers::stage);
        s.on("wms/rf/load/getCarrierSelect", r -> r.db.q("SELECT DISTINCT c.code, c.name FROM carrier c JOIN trailer_load l ON l.carrierCode = c.code"
                + " WHERE l.warehouseCode = ? AND l.status < 900 ORDER BY c.code", r.wh()));
        s.on("wms/rf/load/getLoad", ShippingHandlers::loads);
        s.on("wms/rf/load/addToLoad", r -> load(r, true));
        s.on("wms/rf/load/removeFromLoad", r -> load(r, false));
        s.on("wms/rf/cage/close", ShippingHandlers::closeCage);
        s.on("wms/rf/cancelOrder/findItemByCode", ShippingHandlers::returnItems);
        s.on("wms/rf/cancelOrder/findRecomLocData", ShippingHandlers::returnLocations);
        s.on("wms/rf/cancelOrder/inventoryAdjust", ShippingHandlers::returnToStock);
        s.on("wms/rf/pack/confirm", ShippingHandlers::pack);
        s.on("wms/rf/parcel/receive", ShippingHandlers::parcel);
    }

    static Row container(Req r, String code) throws SQLException {
        if (code == null) throw new Fail("container code can't be empty");
        Row c = r.db.one("SELECT * FROM ship_container WHERE warehouseCode = ? AND (code = ? OR transContCode = ?) ORDER BY id LIMIT 1", r.wh(), code, code);
        if (c == null) throw new Fail("outbound container " + code + " not found");
        return c;
    }

    /** E76: the container with a stage location recommendation (its own, its customer's, or a free one). */
    static Object checkContainer(Req r) throws SQLException {
        Row c = container(r, r.s("containerCode", "code"));
        if (c.i("status") >= 500) throw new Fail("container " + c.s("code") + " is already loaded");
        Object rec = c.s("stageLoc");
        if (rec == null) rec = r.db.val("SELECT stageLoc FROM ship_container WHERE warehouseCode = ? AND customerNo = ? AND stageLoc IS NOT NULL"
                + " AND status = 300 ORDER BY id LIMIT 1", c.s("warehouseCode"), c.s("customerNo"));
        if (rec == null) rec = r.db.val("SELECT l.code FROM location l WHERE l.warehouseCode = ? AND l.type = 'STAGE' AND NOT EXISTS (SELECT 1 FROM"
                + " ship_container s WHERE s.warehouseCode = l.warehouseCode AND s.stageLoc = l.code AND s.status = 300) ORDER BY l.pickSeq LIMIT 1",
                c.s("warehouseCode"));
        if (rec == null) rec = r.db.val("SELECT code FROM location WHERE warehouseCode = ? AND type = 'STAGE' ORDER BY pickSeq LIMIT 1", c.s("warehouseCode"));
        Object cage = c.in("cageId") == null ? null : r.db.val("SELECT code FROM cage WHERE id = ?", c.i("cageId"));
        return map("code", c.s("code"), "transContCode", c.s("transContCode"), "customerNo", c.s("customerNo"), "shipmentCode", c.s("shipmentCode"),
                "recommendStageLoc", rec, "stageLoc", c.s("stageLoc"), "cageCode", cage);
    }

    /** E77: puts the container on a stage location, optionally into a cage (created when new). */
    static Object stage(Req r) throws SQLException {
        Row c = container(r, r.s("containerCode", "code"));
        if (c.i("status") >= 500) throw new Fail("container " + c.s("code") + " is already loaded");
        Row loc = Wms.loc(r.db, c.s("warehouseCode"), r.need("stageLoc", "stage location can't be empty"));
        if (!"STAGE".equals(loc.s("type"))) throw new Fail(loc.s("code") + " is not a stage location");
        Integer cageId = null;
        String cageCode = r.s("cageCode");
        if (cageCode != null) {
            Row cage = r.db.one("SELECT * FROM cage WHERE warehouseCode = ? AND code = ?", c.s("warehouseCode"), cageCode);
            if (cage == null) {
                cageId = r.db.ins("INSERT INTO cage (warehouseCode, code, status, stageLoc) VALUES (?, ?, 100, ?)", c.s("warehouseCode"), cageCode, loc.s("code"));
            } else {
                if (cage.i("status") >= 900) throw new Fail("cage " + cageCode + " is closed");
                if (cage.s("stageLoc") != null && !cage.s("stageLoc").equals(loc.s("code"))) {
                    throw new Fail("cage " + cageCode + " stands at " + cage.s("stageLoc"));
                }
                cageId = cage.i("id");
                r.db.x("UPDATE cage SET stageLoc = ? WHERE id = ?", loc.s("code"), cageId);
            }
        }
        r.db.x("UPDATE ship_container SET stageLoc = ?, cageId = ?, status = 300 WHERE id = ?", loc.s("code"), cageId, c.i("id"));
        return map("containerCode", c.s("code"), "stageLoc", loc.s("code"), "cageCode", cageCode);
    }

    /** E79: ids of the carrier's open loads in the warehouse. */
    static Object loads(Req r) throws SQLException {
        String carrier = r.need("carrierCode", "carrier can't be empty");
        List<Integer> ids = new ArrayList<>();
        for (Row l : r.db.q("SELECT id FROM trailer_load WHERE warehouseCode = ? AND carrierCode = ? AND status < 900 ORDER BY id", r.wh(), carrier)) {
            ids.add(l.i("id"));
        }
        if (ids.isEmpty()) throw new Fail("carrier " + carrier + " has no open load");
        return ids;
    }

    /** E80 / E81: one waybill, container, transport container or cage onto (or off) a load. */
    static Object load(Req r, boolean add) throws SQLException {
        Integer loadId = r.i("loadId");
        Row load = loadId == null ? null : r.db.one("SELECT * FROM trailer_load WHERE id = ? AND warehouseCode = ?", loadId, r.wh());
        if (load == null) throw new Fail("1", "load " + loadId + " not found", 0);
        if (load.i("status") >= 900) throw new Fail("1", "load " + loadId + " is closed", 0);
        List<Row> cts;
        Row cage = null;
        String cageCode = r.s("cageCode");
        if (cageCode != null) {
            cage = r.db.one("SELECT * FROM cage WHERE warehouseCode = ? AND code = ?", load.s("warehouseCode"), cageCode);
            if (cage == null) throw new Fail("1", "cage " + cageCode + " not found", 0);
            if (add && cage.i("status") < 900) throw new Fail("1", "cage " + cageCode + " is not closed", cage.i("id"));
            cts = r.db.q("SELECT * FROM ship_container WHERE cageId = ?", cage.i("id"));
        } else {
            String code = r.s("code"), field = r.s("fieldName");
            if (code == null) throw new Fail("1", "code can't be empty", 0);
            if (field == null) field = "code";
            if (!List.of("code", "waybillCode", "transContCode").contains(field)) throw new Fail("1", "unknown field " + field, 0);
            cts = r.db.q("SELECT * FROM ship_container WHERE warehouseCode = ? AND " + field + " = ?", load.s("warehouseCode"), code);
            if (cts.isEmpty()) throw new Fail("1", "nothing found for " + code, 0);
        }
        if (cts.isEmpty()) throw new Fail("1", "cage " + cageCode + " is empty", 0);
        for (Row c : cts) {
            Integer on = c.in("loadId");
            if (add) {
                if (c.in("cageId") != null && cage == null) {
                    Row cg = r.db.one("SELECT * FROM cage WHERE id = ?", c.i("cageId"));
                    if (cg != null && cg.i("status") < 900) throw new Fail("1", "cage " + cg.s("code") + " of " + c.s("code") + " is not closed", cg.i("id"));
                }
                if (on != null) throw new Fail("1", c.s("code") + " is already on load " + on, 0);
                r.db.x("UPDATE ship_container SET loadId = ?, status = 500 WHERE id = ?", loadId, c.i("id"));
            } else {
                if (on == null || !on.equals(loadId)) throw new Fail("1", c.s("code") + " is not on load " + loadId, 0);
                r.db.x("UPDATE ship_container SET loadId = NULL, status = CASE WHEN stageLoc IS NULL THEN 100 ELSE 300 END WHERE id = ?", c.i("id"));
            }
        }
        if (cage != null) r.db.x("UPDATE cage SET loadId = ? WHERE id = ?", add ? loadId : null, cage.i("id"));
        return cts.size();
    }

    /** E82: closes a cage. */
    static Object closeCage(Req r) throws SQLException {
        Integer id = r.i("id");
        Row cage = id == null ? null : r.db.one("SELECT * FROM cage WHERE id = ?", id);
        if (cage == null) throw new Fail("cage " + id + " not found");
        if (cage.i("status") >= 900) throw new Fail("cage " + cage.s("code") + " is already closed");
        r.db.x("UPDATE cage SET status = 900 WHERE id = ?", id);
        return map("id", id, "code", cage.s("code"), "status", 900);
    }

    /** E83: goods of a cancelled order (or return LPN) still to go back to stock, per item and lot. */
    static Object returnItems(Req r) throws SQLException {
        String code = r.need("code", "code can't be empty");
        r.db.x("UPDATE auth_session SET returnCode = ? WHERE token = ?", code, r.header("X-Token"));
        List<Row> rows = r.db.q("SELECT ri.warehouseCode, ri.companyCode, ri.itemCode, MAX(ri.itemName) itemName, ri.lot, ri.packingCode, ri.unitCode, SUM(ri.qty) sumQty"
                + " FROM return_item ri WHERE ri.warehouseCode = ? AND ri.code = ? AND ri.qty > 0"
                + " GROUP BY ri.warehouseCode, ri.companyCode, ri.itemCode, ri.lot, ri.packingCode, ri.unitCode ORDER BY ri.itemCode", r.wh(), code);
        for (Row x : rows) {
            x.put("qtyRatio", Wms.unitQty(r.db, x.s("packingCode"), x.s("unitCode")));
            x.put("unitDesc", x.s("unitCode"));
        }
        return rows;
    }

    /** E84: locations that hold the item (and lot), as [{locationCode: ...}]. */
    static Object returnLocations(Req r) throws SQLException {
        List<Map<String, String>> out = new ArrayList<>();
        String lot = r.s("lot");
        for (Row x : r.db.q("SELECT li.locationCode FROM location_inventory li JOIN location l ON l.warehouseCode = li.warehouseCode"
                + " AND l.code = li.locationCode WHERE li.warehouseCode = ? AND li.companyCode = ? AND li.itemCode = ? AND (CAST(? AS VARCHAR) IS NULL"
                + " OR li.lot = ?) AND l.type IN ('PICK', 'STORAGE') GROUP BY li.locationCode, l.pickSeq ORDER BY l.pickSeq", r.wh(),
                r.s("companyCode"), r.need("itemCode", "item can't be empty"), lot, lot)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("locationCode", x.s("locationCode"));
            out.add(m);
        }
        return out;
    }

    /** E85: puts adjQty of the returned item back into stock at toLocCode, from the rows of the order the session's last E83 listed. */
    static Object returnToStock(Req r) throws SQLException {
        String wh = r.wh(), cc = r.need("companyCode", "company can't be empty"), item = r.need("itemCode", "item can't be empty");
        String lot = r.s("lot");
        Row loc = Wms.loc(r.db, wh, r.need("toLocCode", "location can't be empty"));
        if (!List.of("PICK", "STORAGE").contains(loc.s("type"))) throw new Fail(loc.s("code") + " can't hold stock");
        int qty = r.i("adjQty", 0);
        if (qty <= 0) throw new Fail("quantity must be above zero");
        String order = (String) r.db.val("SELECT returnCode FROM auth_session WHERE token = ?", r.header("X-Token"));
        List<Row> rows = r.db.q("SELECT * FROM return_item WHERE warehouseCode = ? AND companyCode = ? AND code = ? AND itemCode = ?"
                + " AND lot IS NOT DISTINCT FROM ? AND qty > 0 ORDER BY id", wh, cc, order, item, lot);
        int have = rows.stream().mapToInt(x -> x.i("qty")).sum();
        if (qty > have) throw new Fail("only " + have + " left to return");
        Row it = Wms.item(r.db, wh, cc, item);
        int left = qty;
        for (Row x : rows) {
            int t = Math.min(left, x.i("qty"));
            if (t <= 0) break;
            r.db.x("UPDATE return_item SET qty = qty - ? WHERE id = ?", t, x.i("id"));
            Map<String, Object> src = map("warehouseCode", wh, "companyCode", cc, "itemCode", item, "itemName", it.s("name"),
                    "packingCode", r.s("packingCode") != null ? r.s("packingCode") : it.s("packingCode"), "lot", lot, "inventorySts", x.s("inventorySts"),
                    "attributeId", it.i("id"));
            Wms.addInv(r.db, src, loc.s("code"), t, null);
            left -= t;
        }
        return map("toLocCode", loc.s("code"), "adjQty", qty, "left", have - qty);
    }

    /** E86: registers a package (outbound container by code or waybill) as packed. */
    static Object pack(Req r) throws SQLException {
        String code = r.s("containerCode"), waybill = r.s("waybillCode");
        if (code == null && waybill == null) throw new Fail("container code or waybill code is required");
        Row c = r.db.one("SELECT * FROM ship_container WHERE warehouseCode = ? AND " + (code != null ? "code" : "waybillCode") + " = ?",
                r.wh(), code != null ? code : waybill);
        if (c == null) throw new Fail("package " + (code != null ? code : waybill) + " not found");
        if (c.i("packed") == 1) throw new Fail("package " + c.s("code") + " is already registered");
        r.db.x("UPDATE ship_container SET packed = 1 WHERE id = ?", c.i("id"));
        return map("containerCode", c.s("code"), "waybillCode", c.s("waybillCode"));
    }

    /** E87: marks a parcel as received. */
    static Object parcel(Req r) throws SQLException {
        String code = r.need("scanCode", "code can't be empty");
        Row p = r.db.one("SELECT * FROM parcel WHERE warehouseCode = ? AND code = ?", r.wh(), code);
        if (p == null) throw new Fail("parcel " + code + " not found");
        if (p.i("status") >= 900) throw new Fail("parcel " + code + " is already received");
        r.db.x("UPDATE parcel SET status = 900, receivedBy = ? WHERE id = ?", r.user(), p.i("id"));
        return map("code", code, "status", 900);
    }
}
