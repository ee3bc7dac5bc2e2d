/*
 * Stand-in for the WMS backend that can't be had here: outbound (E46-E64, E66, E68, E69):
 * quick shipment (takes stock out against shipment lines), picking by pick task, order, load or
 * customer (task lists grouped from task_detail), acquiring and releasing task lines, confirming
 * picks (stock leaves the location, line and shipment quantities move) and transit locations.
 */
package wmsstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;
import wmsstub.WmsStubServer.Reply;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static wmsstub.WmsStubServer.map;

final class OutboundHandlers {
    private OutboundHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/rf/quickShipment/getShipmentDetail", OutboundHandlers::shipmentDetail);
        s.on("wms/rf/quickShipment/getInventoryByDetailId", OutboundHandlers::inventoryForLine);
        s.on("wms/rf/quickShipment/confirmQuickShipByDetail", OutboundHandlers::quickShip);
        s.on("wms/tm/pick/findUserCompanyList", r -> companiesWithTasks(r, "PICKING"));
        s.on("wms/tm/pick/findUserGroupedPickingShipmentList", r -> groups(r, l -> "T" + l.i("taskId"), true));
        s.on("wms/tm/pick/findUserGroupedShipmentList", r -> groups(r, l -> "L" + l.s("loadId"), false));
        s.on("wms/tm/pick/findUserLoadList", r -> groups(r, l -> "L" + l.s("loadId"), false));
        s.on("wms/tm/pick/findUserCustomerList", r -> groups(r, l -> "L" + l.s("loadId") + "/" + l.s("shipTo"), false));
        s.on("wms/tm/pick/findUserPickingShipmentList", r -> shipments(r, pickLines(r, "s.code = ?", r.need("shipmentCode", "shipment code missing"))));
        s.on("wms/tm/pick/findUserShipmentList", r -> shipments(r, pickLines(r, "td.loadId = ?", r.i("loadId"))));
        s.on("wms/tm/pick/findPickingTaskOnShipment", r -> open(r, pickLines(r, "s.code = ?", r.need("shipmentCode", "shipment code missing"))));
        s.on("wms/tm/pick/findPickingTaskOnLoad", r -> open(r, pickLines(r, "td.loadId = ?", r.i("loadId"))));
        s.on("wms/tm/pick/findPickingTaskOnCustomer", r -> open(r, pickLines(r, "s.shipTo = ? AND (CAST(? AS INT) IS NULL OR td.loadId = ?)",
                r.need("customerCode", "customer missing"), r.i("loadId"), r.i("loadId"))));
        s.on("wms/tm/pick/getPickTaskDetail", r -> open(r, pickLines(r, "(th.code = ? OR CAST(th.id AS VARCHAR) = ?)",
                r.need("taskNo", "task number missing"), r.s("taskNo"))));
        s.on("wms/tm/pick/acquireTaskDetail", OutboundHandlers::acquire);
        s.on("wms/tm/pick/cancelAcquireTaskDetail", OutboundHandlers::release);
        s.on("wms/tm/pick/completeUnReachableHandheldTasks", OutboundHandlers::release);
        s.on("wms/tm/pick/getTaskDetailQty", OutboundHandlers::remainingQty);
        s.on("wms/tm/pick/getTaskDetailLoc", OutboundHandlers::taskDetailLoc);
        s.on("wms/tm/pick/picking/partialExecute", OutboundHandlers::pick);
        s.on("wms/tm/pick/putTaskOnTransitLocationBatch", OutboundHandlers::toTransit);
        s.on("wms/tm/companySettings/getByCompanyCode", OutboundHandlers::companySettings);
        s.on("wms/tm/warehouse/getByWarehouseCode", r -> {
            Row w = r.db.one("SELECT code, code warehouseCode, name, companiesPickMode, pickAutoNext, pickAutoNextKeyCodes FROM warehouse WHERE code = ?", r.wh());
            if (w == null) throw new Fail("warehouse not found");
            return Reply.bare(w);
        });
    }

    // ---- quick shipment (E46-E48)

    static Row shipmentById(Req r, Integer id) throws SQLException {
        Row s = id == null ? null : r.db.one("SELECT * FROM shipment WHERE id = ? AND warehouseCode = ?", id, r.wh());
        if (s == null) throw new Fail("shipment " + id + " not found");
        if (s.i("status") >= 900) throw new Fail("shipment " + s.s("code") + " is already shipped");
        return s;
    }

    static List<Row> openShipLines(Req r, int shipmentId) throws SQLException {
        return r.db.q("SELECT sd.id, sd.shipmentId, sd.shipmentCode, sd.companyCode, sd.warehouseCode, sd.itemCode, sd.itemName, sd.packingCode,"
                + " sd.lot, sd.inventorySts, sd.requestQty - sd.shipQty requestQty, sd.shipQty, i.csQty qtyRatio, i.csQty, i.plQty,"
                + " (SELECT pu.unitCode FROM packing_unit pu WHERE pu.packingCode = sd.packingCode ORDER BY pu.seq LIMIT 1) quantityUm,"
                + " s.erpOrderCode, s.erpOrderCode originalShipmentCode FROM shipment_detail sd JOIN shipment s ON s.id = sd.shipmentId"
                + " LEFT JOIN item i ON i.warehouseCode = sd.warehouseCode AND i.companyCode = sd.companyCode AND i.code = sd.itemCode"
                + " WHERE sd.shipmentId = ? AND sd.requestQty > sd.shipQty ORDER BY sd.id", shipmentId);
    }

    /** E46: open lines of a shipment; a code used by several shipments answers error + one line each, under the shipment's id. */
    static Object shipmentDetail(Req r) throws SQLException {
        Integer id = r.i("shipmentId");
        if (id == null) {
            String code = r.need("shipmentCode", "shipment code can't be empty");
            List<Row> found = r.db.q("SELECT id FROM shipment WHERE warehouseCode = ? AND code = ? AND status < 900 ORDER BY id", r.wh(), code);
            if (found.isEmpty()) throw new Fail("shipment " + code + " not found or already shipped");
            if (found.size() > 1) {
                List<Row> one = new ArrayList<>();
                for (Row f : found) {
                    List<Row> l = openShipLines(r, f.i("id"));
                    if (l.isEmpty()) continue;
                    l.get(0).put("id", f.i("id")); // the shipment's id: the app sends it back as shipmentId
                    one.add(l.get(0));
                }
                throw new Fail("1", "", one);
            }
            id = found.get(0).i("id");
        }
        shipmentById(r, id);
        List<Row> lines = openShipLines(r, id);
        if (lines.isEmpty()) throw new Fail("nothing left to ship on this shipment");
        return lines;
    }

    /** E47: available stock for the shipment lines (pick/storage locations, not allocated). */
    static Object inventoryForLine(Req r) throws SQLException {
        Row s = shipmentById(r, r.i("shipmentId"));
        List<Row> out = new ArrayList<>();
        for (Integer id : r.ints("detailIds")) {
            Row d = r.db.one("SELECT * FROM shipment_detail WHERE id = ? AND shipmentId = ?", id, s.i("id"));
            if (d == null) throw new Fail("shipment line " + id + " not found");
            out.addAll(r.db.q("SELECT li.id, li.itemCode, li.itemName, li.locationCode, li.inventorySts, li.onHandQty - li.allocatedQty availableQty,"
                    + " i.csQty qtyRatio, i.itemStyle, li.batch, li.lot, li.manufactureDate, li.expirationDate, li.agingDate, li.attribute1, li.attribute2,"
                    + " li.attribute3, li.attribute4, li.attribute5, li.attribute6, li.attribute7, li.attribute8, li.packingCode, li.companyCode"
                    + " FROM location_inventory li JOIN location l ON l.warehouseCode = li.warehouseCode AND l.code = li.locationCode"
                    + " JOIN item i ON i.warehouseCode = li.warehouseCode AND i.companyCode = li.companyCode AND i.code = li.itemCode"
                    + " WHERE li.warehouseCode = ? AND li.companyCode = ? AND li.itemCode = ? AND (CAST(? AS VARCHAR) IS NULL OR li.lot = ?)"
                    + " AND l.type IN ('PICK', 'STORAGE') AND li.onHandQty > li.allocatedQty AND (li.lockCode IS NULL OR li.lockCode = '')"
                    + " ORDER BY li.expirationDate, l.pickSeq, li.id", d.s("warehouseCode"), d.s("companyCode"), d.s("itemCode"), d.s("lot"), d.s("lot")));
        }
        if (out.isEmpty()) throw new Fail("no available inventory");
        return out;
    }

    /** E48: takes the entered quantities out of the chosen stock rows and ships them on the line. */
    static Object quickShip(Req r) throws SQLException {
        Row s = shipmentById(r, r.i("shipmentId"));
        Integer detailId = r.i("detailId");
        Row d = detailId == null ? null : r.db.one("SELECT * FROM shipment_detail WHERE id = ? AND shipmentId = ?", detailId, s.i("id"));
        if (d == null) throw new Fail("shipment line " + detailId + " not found");
        int open = d.i("requestQty") - d.i("shipQty"), total = 0;
        for (JsonElement e : r.a("detailList")) {
            JsonObject o = e.getAsJsonObject();
            int qty = Integer.parseInt(Req.str(o, "requestQty") == null ? "0" : Req.str(o, "requestQty").replaceAll("\\.0+$", ""));
            if (qty <= 0) continue;
            Row inv = r.db.one("SELECT * FROM location_inventory WHERE id = ?", Integer.parseInt(Req.str(o, "invId")));
            if (inv == null || !inv.s("itemCode").equals(d.s("itemCode")) || !inv.s("companyCode").equals(d.s("companyCode"))) {
                throw new Fail("stock row " + Req.str(o, "invId") + " does not hold " + d.s("itemCode"));
            }
            if (inv.i("onHandQty") - inv.i("allocatedQty") < qty) throw new Fail("only " + (inv.i("onHandQty") - inv.i("allocatedQty"))
                    + " available at " + inv.s("locationCode"));
            if (inv.i("onHandQty") == qty) r.db.x("DELETE FROM location_inventory WHERE id = ?", inv.i("id"));
            else r.db.x("UPDATE location_inventory SET onHandQty = onHandQty - ? WHERE id = ?", qty, inv.i("id"));
            total += qty;
        }
        if (total == 0) throw new Fail("nothing to ship");
        if (total > open) throw new Fail("quantity " + total + " is more than the open quantity " + open);
        r.db.x("UPDATE shipment_detail SET shipQty = shipQty + ?, pickedQty = pickedQty + ?, status = CASE WHEN shipQty + ? >= requestQty"
                + " THEN 900 ELSE 200 END WHERE id = ?", total, total, total, d.i("id"));
        Object left = r.db.val("SELECT COUNT(*) FROM shipment_detail WHERE shipmentId = ? AND shipQty < requestQty", s.i("id"));
        r.db.x("UPDATE shipment SET status = ? WHERE id = ?", ((Number) left).intValue() == 0 ? 900 : 500, s.i("id"));
        return map("detailId", d.i("id"), "shipQty", total);
    }

    // ---- picking lists (E49-E58, E68)

    /** Companies the user may work for in the warehouse that have open tasks of the type. */
    static Object companiesWithTasks(Req r, String taskType) throws SQLException {
        String wh = r.wh();
        List<Row> out = new ArrayList<>();
        for (Row c : Wms.companies(r.db, r.needUser(), wh)) {
            Object n = r.db.val("SELECT COUNT(*) FROM task_detail WHERE warehouseCode = ? AND companyCode = ? AND taskType = ? AND status < 900",
                    wh, c.s("companyCode"), taskType);
            if (((Number) n).intValue() > 0) out.add(c);
        }
        return out;
    }

    /** Pick task lines (PickTaskItem fields) of the warehouse and chosen company, with an extra filter. */
    static List<Row> pickLines(Req r, String where, Object... args) throws SQLException {
        List<Object> a = new ArrayList<>(List.of(r.wh()));
        String cc = r.s("companyCode");
        a.add(cc);
        a.add(cc);
        a.addAll(List.of(args));
        StringBuilder extra = new StringBuilder();
        for (String f : new String[]{"twoPhaseFlag", "hasTransitLoc", "category1"}) {
            if (r.s(f) != null) {
                extra.append(" AND s.").append(f).append(" = ?");
                a.add(r.s(f));
            }
        }
        List<Row> rows = r.db.q("SELECT td.id, td.taskId, td.taskCode, td.taskCode code, td.itemCode, td.itemName, td.companyCode, td.warehouseCode,"
                + " td.packingCode, td.fromLoc, td.fromQty, td.totalQty, td.toQty, td.lot, td.batch, td.manufactureDate, td.expirationDate, td.agingDate,"
                + " td.inventorySts, td.attribute1, td.attribute2, td.attribute3, td.attribute4, td.attribute5, td.attribute6, td.attribute7, td.attribute8,"
                + " td.attributeId, td.assignedUser, td.status, CAST(td.loadId AS VARCHAR) loadId, s.shipTo, s.shipToName,"
                + " s.shipToAddress1, s.stopSeq, s.twoPhaseFlag, s.hasTransitLoc shipmentHasTransitLoc, s.category1, COALESCE(l.dock, s.dock) dock, l.trailerPlate,"
                + " l.trailerRuns, s.code referenceCode, s.id shipmentId, td.csQty, td.plQty, td.csQty mpQty, i.trackSerialNum, td.currentLoc fromTransitLoc,"
                + " CASE WHEN td.currentLoc IS NULL THEN 'N' ELSE 'Y' END hasTransitLoc," // on a transit location once the first phase put it there
                + " (SELECT pu.unitCode FROM packing_unit pu WHERE pu.packingCode = td.packingCode AND pu.unitQty <= GREATEST(td.fromQty, 1)"
                + " ORDER BY pu.unitQty DESC LIMIT 1) convertedQtyUM" // the biggest unit of the packing that the open quantity fills
                + " FROM task_detail td JOIN task_header th ON th.id = td.taskId JOIN shipment s ON s.id = td.shipmentId"
                + " LEFT JOIN trailer_load l ON l.id = td.loadId LEFT JOIN item i ON i.warehouseCode = td.warehouseCode"
                + " AND i.companyCode = td.companyCode AND i.code = td.itemCode WHERE td.taskType = 'PICKING' AND td.warehouseCode = ?"
                + " AND (CAST(? AS VARCHAR) IS NULL OR td.companyCode = ?) AND (th.holdCode IS NULL OR th.holdCode = '') AND " + where + extra
                + " ORDER BY s.stopSeq, td.fromLoc, td.id", a.toArray());
        for (Row l : rows) l.put("units", Wms.units(r.db, l.s("packingCode")));
        String me = r.user();
        if ("1".equals(r.s("noAssigned"))) rows.removeIf(l -> l.s("assignedUser") != null && !l.s("assignedUser").equals(me));
        return rows;
    }

    static Object open(Req r, List<Row> lines) {
        lines.removeIf(l -> l.i("status") >= 900);
        return lines;
    }

    private static Map<String, Object> summary(List<Row> ls) {
        Row f = ls.get(0);
        int done = 0, cases = 0;
        boolean started = false;
        List<String> users = new ArrayList<>();
        for (Row l : ls) {
            if (l.i("status") >= 900) done++;
            if (l.i("toQty") > 0 || l.i("status") == 200) started = true;
            cases += (l.i("totalQty") + Math.max(1, l.i("csQty")) - 1) / Math.max(1, l.i("csQty"));
            if (l.s("assignedUser") != null && !users.contains(l.s("assignedUser"))) users.add(l.s("assignedUser"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskStatus", done == ls.size() ? 900 : started ? 200 : 100);
        m.put("totalCases", cases);
        m.put("totalLines", ls.size());
        m.put("totalCompletedLines", done);
        for (String k : new String[]{"category1", "dock", "hasTransitLoc", "shipTo", "shipToName", "shipToAddress1", "trailerPlate", "trailerRuns",
                "twoPhaseFlag", "loadId", "stopSeq"}) {
            m.put(k, f.any(k));
        }
        m.put("hasTransitLoc", f.any("shipmentHasTransitLoc")); // the shipment's, which the line lists filter on
        m.put("assignedUserList", users);
        return m;
    }

    /** E50-E53: lines grouped by pick task (byTask) or by load / load+customer (PickTaskEntity items). */
    static Object groups(Req r, Function<Row, String> key, boolean byTask) throws SQLException {
        Map<String, List<Row>> g = new LinkedHashMap<>();
        for (Row l : pickLines(r, "1 = 1")) {
            if (!byTask && l.s("loadId") == null) continue;
            g.computeIfAbsent(key.apply(l), k -> new ArrayList<>()).add(l);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Row> ls : g.values()) {
            Row f = ls.get(0);
            Map<String, Object> m = summary(ls);
            m.put("id", byTask ? f.i("taskId") : Integer.parseInt(f.s("loadId")));
            m.put("code", byTask ? f.s("taskCode") : "LOAD-" + f.s("loadId"));
            m.put("referenceCode", byTask ? f.s("referenceCode") : f.s("trailerPlate"));
            Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
            for (Row l : ls) {
                addresses.putIfAbsent(l.s("shipTo"), map("shipTo", l.s("shipTo"), "shipToName", l.s("shipToName"), "shipToAddress1", l.s("shipToAddress1")));
            }
            m.put("addressList", new ArrayList<>(addresses.values()));
            out.add(m);
        }
        return out;
    }

    /** E54 / E55: lines grouped per shipment (TaskListEntity items). */
    static Object shipments(Req r, List<Row> lines) {
        Map<String, List<Row>> g = new LinkedHashMap<>();
        for (Row l : lines) g.computeIfAbsent(l.s("referenceCode"), k -> new ArrayList<>()).add(l);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Row>> e : g.entrySet()) {
            Map<String, Object> m = summary(e.getValue());
            m.put("code", e.getKey());
            out.add(m);
        }
        return out;
    }

    // ---- task lines (E59-E63), shared with replenishment

    static List<Row> details(Req r, List<Integer> ids) throws SQLException {
        if (ids.isEmpty()) throw new Fail("no task lines given");
        List<Row> out = new ArrayList<>();
        for (Integer id : ids) {
            Row d = r.db.one("SELECT * FROM task_detail WHERE id = ?", id);
            if (d == null) throw new Fail("task line " + id + " not found");
            out.add(d);
        }
        return out;
    }

    /** E59: assigns the lines to the session user; refused when one is done or taken by someone else. */
    static Object acquire(Req r) throws SQLException {
        String user = r.needUser();
        List<Row> ds = details(r, r.ints("taskDetailIds"));
        for (Row d : ds) {
            if (d.i("status") >= 900) throw new Fail("task line " + d.i("id") + " is already completed");
            String by = Req.blank(d.s("assignedUser"));
            if (by != null && !by.equals(user)) throw new Fail("task line " + d.i("id") + " is being worked by " + by);
        }
        for (Row d : ds) {
            r.db.x("UPDATE task_detail SET assignedUser = ? WHERE id = ?", user, d.i("id"));
            r.db.x("UPDATE task_header SET assignedUser = CASE WHEN assignedUser IS NULL OR assignedUser = '' OR assignedUser = ? THEN ?"
                    + " ELSE 'MULTIPLE' END WHERE id = ?", user, user, d.i("taskId"));
        }
        return map("taskDetailIds", r.ints("taskDetailIds"), "assignedUser", user);
    }

    /** E60 / E69: gives the user's open lines back. */
    static Object release(Req r) throws SQLException {
        String user = r.needUser();
        int n = 0;
        for (Row d : details(r, r.ints("taskDetailIds"))) {
            n += r.db.x("UPDATE task_detail SET assignedUser = NULL WHERE id = ? AND assignedUser = ? AND status < 900", d.i("id"), user);
        }
        return map("released", n);
    }

    /** E61: remaining quantity per task line id (0 when done). */
    static Object remainingQty(Req r) throws SQLException {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Row d : details(r, r.ints("taskDetailIds"))) out.put(String.valueOf(d.i("id")), d.i("status") >= 900 ? 0 : d.i("fromQty"));
        return out;
    }

    static Object taskDetailLoc(Req r) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row d : details(r, r.ints("taskDetailIds"))) {
            out.add(map("id", d.i("id"), "fromLoc", d.s("fromLoc"), "toLoc", d.s("toLoc"), "currentLoc", d.s("currentLoc")));
        }
        return out;
    }

    /** E62: picks qty over the lines in order: stock leaves the location, lines and shipment lines move. */
    static Object pick(Req r) throws SQLException {
        String user = r.needUser();
        List<Row> ds = details(r, r.ints("taskDetailIds"));
        int remaining = 0;
        for (Row d : ds) {
            if (!"PICKING".equals(d.s("taskType"))) throw new Fail("task line " + d.i("id") + " is not a pick");
            if (d.i("status") >= 900) throw new Fail("task line " + d.i("id") + " is already completed");
            String by = Req.blank(d.s("assignedUser"));
            if (by != null && !by.equals(user)) throw new Fail("task line " + d.i("id") + " is being worked by " + by);
            remaining += d.i("fromQty");
        }
        int qty = r.i("qty", remaining);
        if (qty <= 0) throw new Fail("quantity must be above zero");
        if (qty > remaining) throw new Fail("quantity " + qty + " is more than the open quantity " + remaining);
        int left = qty;
        for (Row d : ds) {
            int t = Math.min(left, d.i("fromQty"));
            if (t <= 0) break;
            Wms.takeInv(r.db, d.s("warehouseCode"), d.s("companyCode"), d.s("itemCode"), d.s("lot"), d.s("fromLoc"), t, true);
            r.db.x("UPDATE task_detail SET fromQty = fromQty - ?, toQty = toQty + ?, assignedUser = ?, status = CASE WHEN fromQty - ? <= 0 THEN 900"
                    + " ELSE 200 END WHERE id = ?", t, t, user, t, d.i("id"));
            if (d.in("shipmentDetailId") != null) {
                r.db.x("UPDATE shipment_detail SET pickedQty = pickedQty + ?, status = 300 WHERE id = ?", t, d.i("shipmentDetailId"));
            }
            closeIfDone(r.db, d);
            left -= t;
        }
        return map("taskDetailIds", r.ints("taskDetailIds"), "qty", qty, "pickMethod", r.s("pickMethod"), "pickedTaskListingPref", r.s("pickedTaskListingPref"));
    }

    static void closeIfDone(Db db, Row d) throws SQLException {
        db.x("UPDATE task_header SET status = CASE WHEN (SELECT COUNT(*) FROM task_detail WHERE taskId = ? AND status < 900) = 0 THEN 900 ELSE 200 END"
                + " WHERE id = ?", d.i("taskId"), d.i("taskId"));
        if (d.in("shipmentId") != null) {
            db.x("UPDATE shipment SET status = 700 WHERE id = ? AND status < 700 AND (SELECT COUNT(*) FROM shipment_detail WHERE shipmentId = ?"
                    + " AND pickedQty < requestQty) = 0", d.i("shipmentId"), d.i("shipmentId"));
        }
    }

    /** E63: first phase of a two-phase pick: the lines' stock goes to a transit location. */
    static Object toTransit(Req r) throws SQLException {
        String user = r.needUser();
        String wh = r.wh();
        Row loc = Wms.loc(r.db, wh, r.need("locationCode", "transit location can't be empty"));
        if (!"TRANSIT".equals(loc.s("type"))) throw new Fail(loc.s("code") + " is not a transit location");
        for (Row d : details(r, r.ints("taskDetailIds"))) {
            if (d.i("status") >= 900) throw new Fail("task line " + d.i("id") + " is already completed");
            if (loc.s("code").equals(d.s("fromLoc"))) throw new Fail("task line " + d.i("id") + " is already at " + loc.s("code"));
            int t = d.i("fromQty");
            Wms.move(r.db, d.s("warehouseCode"), d.s("companyCode"), d.s("itemCode"), d.s("lot"), d.s("fromLoc"), loc.s("code"), t, true);
            r.db.x("UPDATE location_inventory SET allocatedQty = LEAST(onHandQty, allocatedQty + ?) WHERE id = (SELECT MIN(id) FROM location_inventory"
                    + " WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ? AND locationCode = ? AND lot IS NOT DISTINCT FROM ?)",
                    t, d.s("warehouseCode"), d.s("companyCode"), d.s("itemCode"), loc.s("code"), d.s("lot"));
            r.db.x("UPDATE task_detail SET fromLoc = ?, currentLoc = ?, fromZone = ?, status = 200, assignedUser = ? WHERE id = ?",
                    loc.s("code"), loc.s("code"), loc.s("zone"), user, d.i("id"));
        }
        return map("locationCode", loc.s("code"), "taskDetailIds", r.ints("taskDetailIds"));
    }

    /** E64: bare company settings (rfPickMode, rfReplMode). */
    static Object companySettings(Req r) throws SQLException {
        Row c = r.db.one("SELECT code companyCode, name companyName, rfPickMode, rfReplMode FROM company WHERE code = ?",
                r.need("companyCode", "company can't be empty"));
        if (c == null) throw new Fail("company not found: " + r.s("companyCode"));
        return Reply.bare(c);
    }
}
