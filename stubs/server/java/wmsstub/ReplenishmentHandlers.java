/*
 * Stand-in for the WMS backend that can't be had here: replenishment (E12, E65, E70-E74): prefs,
 * companies with open replenishment, open tasks grouped by source location and their lines, the
 * replenishment a pick is waiting for (made from reserve stock when none is open), and executing
 * a replenishment line (stock moves from the reserve location to the pick location).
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

final class ReplenishmentHandlers {
    private ReplenishmentHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/tm/replenishment/pref", r -> r.db.q("SELECT * FROM replenishment_pref WHERE warehouseCode = ? ORDER BY id", r.wh()));
        s.on("wms/tm/pick/findReplenishmentTaskCompanyList", r -> OutboundHandlers.companiesWithTasks(r, "REPLENISHMENT"));
        s.on("wms/tm/replenishment/findXbkOpenRepls", ReplenishmentHandlers::openBySource);
        s.on("wms/tm/replenishment/findXbkOpenReplDtls", r -> lines(r, "td.fromLoc = ?", r.need("fromLoc", "from location can't be empty")));
        s.on("wms/tm/replenishment/findXbkOpenReplDtlsFromPick", ReplenishmentHandlers::forPick);
        s.on("wms/tm/replenishment/pickAndOverridePutaway", ReplenishmentHandlers::overridePutaway);
        s.on("wms/tm/pick/replenishment/execute", ReplenishmentHandlers::execute);
    }

    /** Open replenishment lines (TaskLine fields; totalQty = quantity still to move). */
    static List<Row> lines(Req r, String where, Object... args) throws SQLException {
        List<Object> a = new ArrayList<>(List.of(r.wh()));
        String cc = r.s("companyCode");
        a.add(cc);
        a.add(cc);
        a.addAll(List.of(args));
        List<Row> rows = r.db.q("SELECT td.id, td.taskId, td.taskCode, td.warehouseCode, td.companyCode, td.itemCode, td.itemName, td.packingCode,"
                + " td.lot, td.batch, td.manufactureDate, td.expirationDate, td.agingDate, td.inventorySts, td.attribute1, td.attribute2, td.attribute3,"
                + " td.attribute4, td.fromQty totalQty, td.fromQty, td.toQty, td.fromLoc, td.toLoc, td.fromLPN, td.toLPN, td.fromZone, td.toZone,"
                + " td.currentLoc, td.status, td.assignedUser, td.csQty, td.plQty, i.trackLPN itemTrackLPN, i.trackSerialNum,"
                + " tho.verifyItem, tho.verifyLocation, tho.verifyQuantity, tho.verifyLpn, l.pickSeq FROM task_detail td"
                + " LEFT JOIN item i ON i.warehouseCode = td.warehouseCode AND i.companyCode = td.companyCode AND i.code = td.itemCode"
                + " LEFT JOIN task_handling_option tho ON tho.warehouseCode = td.warehouseCode AND tho.taskType = td.taskType"
                + " LEFT JOIN location l ON l.warehouseCode = td.warehouseCode AND l.code = td.fromLoc"
                + " WHERE td.taskType = 'REPLENISHMENT' AND td.status < 900 AND td.warehouseCode = ? AND (CAST(? AS VARCHAR) IS NULL OR td.companyCode = ?)"
                + " AND " + where + " ORDER BY l.pickSeq, td.id", a.toArray());
        for (Row x : rows) {
            x.put("unitList", Wms.units(r.db, x.s("packingCode")));
            // 1 when an open pick waits at the line's target location for its item (urgent).
            Object waiting = r.db.val("SELECT COUNT(*) FROM task_detail WHERE taskType = 'PICKING' AND status < 900 AND warehouseCode = ?"
                    + " AND companyCode = ? AND itemCode = ? AND fromLoc = ?", x.s("warehouseCode"), x.s("companyCode"), x.s("itemCode"), x.s("toLoc"));
            x.put("hasPickTask", ((Number) waiting).intValue() > 0 ? 1 : 0);
        }
        return rows;
    }

    /** Mode-1 task list: open replenishment grouped by source location, in pallets and cases. */
    static Object openBySource(Req r) throws SQLException {
        Map<String, Map<String, Object>> g = new LinkedHashMap<>();
        for (Row x : lines(r, "1 = 1")) {
            Map<String, Object> m = g.computeIfAbsent(x.s("fromLoc"), k -> map("id", x.i("id"), "code", x.s("taskCode"), "fromLoc", k,
                    "fromZone", x.s("fromZone"), "toZone", x.s("toZone"), "status", x.i("status"), "assignedUser", x.s("assignedUser"),
                    "convertedPlQty", 0, "convertedCsQty", 0, "hasPickTask", 0));
            int pl = Math.max(1, x.i("plQty")), cs = Math.max(1, x.i("csQty")), q = x.i("fromQty");
            m.put("convertedPlQty", (Integer) m.get("convertedPlQty") + q / pl);
            m.put("convertedCsQty", (Integer) m.get("convertedCsQty") + (q % pl) / cs);
            if (x.i("hasPickTask") == 1) m.put("hasPickTask", 1);
        }
        return new ArrayList<>(g.values());
    }

    /** E65: the open replenishment of the picked item, or a new one from reserve stock. */
    static Object forPick(Req r) throws SQLException {
        String wh = r.wh(), cc = r.need("companyCode", "company can't be empty"), item = r.need("itemCode", "item can't be empty");
        List<Row> open = lines(r, "td.itemCode = ?", item);
        if (!open.isEmpty()) return open.get(0);
        int need = Math.max(1, r.i("fromQty", 1));
        Row src = r.db.one("SELECT li.locationCode, li.lot, SUM(li.onHandQty - li.allocatedQty) avail, MAX(l.zone) zone FROM location_inventory li"
                + " JOIN location l ON l.warehouseCode = li.warehouseCode AND l.code = li.locationCode WHERE li.warehouseCode = ? AND li.companyCode = ?"
                + " AND li.itemCode = ? AND l.type = 'STORAGE' GROUP BY li.locationCode, li.lot HAVING SUM(li.onHandQty - li.allocatedQty) > 0"
                + " ORDER BY avail DESC LIMIT 1", wh, cc, item);
        if (src == null) throw new Fail("no reserve stock of " + item + " to replenish from");
        Row it = Wms.item(r.db, wh, cc, item);
        Row to = r.db.one("SELECT l.code, l.zone FROM location l WHERE l.warehouseCode = ? AND l.type = 'PICK' ORDER BY (SELECT COUNT(*) FROM"
                + " location_inventory li WHERE li.warehouseCode = l.warehouseCode AND li.locationCode = l.code AND li.itemCode = ?) DESC, l.pickSeq LIMIT 1",
                wh, item);
        int qty = Math.min(src.i("avail"), Math.max(need, it.i("csQty")));
        String code = Wms.nextCode(r.db, "REPL", "RP");
        int th = r.db.ins("INSERT INTO task_header (code, warehouseCode, companyCode, taskType, internalTaskType, status) VALUES (?, ?, ?,"
                + " 'REPLENISHMENT', 'REPLENISHMENT', 100)", code, wh, cc);
        r.db.ins("INSERT INTO task_detail (taskId, taskCode, taskType, warehouseCode, companyCode, itemCode, itemName, packingCode, lot, attributeId,"
                + " totalQty, fromQty, fromLoc, toLoc, fromZone, toZone, csQty, plQty) VALUES (?, ?, 'REPLENISHMENT', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                + " ?, ?)", th, code, wh, cc, item, it.s("name"), it.s("packingCode"), src.s("lot"), it.i("id"), qty, qty, src.s("locationCode"),
                to.s("code"), src.s("zone"), to.s("zone"), it.i("csQty"), it.i("plQty"));
        return lines(r, "td.taskId = ?", th).get(0);
    }

    static Row openLine(Req r, Integer id) throws SQLException {
        Row d = id == null ? null : r.db.one("SELECT * FROM task_detail WHERE id = ? AND taskType = 'REPLENISHMENT'", id);
        if (d == null) throw new Fail("replenishment line " + id + " not found");
        if (d.i("status") >= 900) throw new Fail("replenishment line " + id + " is already completed");
        String by = Req.blank(d.s("assignedUser")), user = r.needUser();
        if (by != null && !by.equals(user)) throw new Fail("replenishment line " + id + " is being worked by " + by);
        return d;
    }

    /** Moves qty of the line from its source to 'to' and books it on the line. */
    static void replenish(Req r, Row d, String to, int qty) throws SQLException {
        Row loc = Wms.loc(r.db, d.s("warehouseCode"), to);
        if (!List.of("PICK", "STORAGE", "TRANSIT").contains(loc.s("type"))) throw new Fail(to + " can't take replenishment");
        Wms.move(r.db, d.s("warehouseCode"), d.s("companyCode"), d.s("itemCode"), d.s("lot"), d.s("fromLoc"), to, qty, false);
        r.db.x("UPDATE task_detail SET fromQty = fromQty - ?, toQty = toQty + ?, toLoc = ?, toZone = ?, assignedUser = ?,"
                + " status = CASE WHEN fromQty - ? <= 0 THEN 900 ELSE 200 END WHERE id = ?", qty, qty, to, loc.s("zone"), r.needUser(), qty, d.i("id"));
        OutboundHandlers.closeIfDone(r.db, d);
    }

    /** E73: replenishes the whole line to toLoc (may differ from the plan); waiting picks then take from there. */
    static Object overridePutaway(Req r) throws SQLException {
        Row d = openLine(r, r.i("replDetailId", "id"));
        String to = r.s("toLoc") != null ? r.s("toLoc") : d.s("toLoc");
        replenish(r, d, to, d.i("fromQty"));
        int moved = 0;
        for (Integer pid : r.ints("fromPickDetailIds")) {
            Row p = r.db.one("SELECT * FROM task_detail WHERE id = ? AND taskType = 'PICKING' AND status < 900", pid);
            if (p == null || to.equals(p.s("fromLoc")) || !p.s("itemCode").equals(d.s("itemCode"))) continue;
            r.db.x("UPDATE location_inventory SET allocatedQty = GREATEST(0, allocatedQty - ?) WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ?"
                    + " AND locationCode = ?", p.i("fromQty"), p.s("warehouseCode"), p.s("companyCode"), p.s("itemCode"), p.s("fromLoc"));
            r.db.x("UPDATE location_inventory SET allocatedQty = LEAST(onHandQty, allocatedQty + ?) WHERE id = (SELECT MIN(id) FROM location_inventory"
                    + " WHERE warehouseCode = ? AND companyCode = ? AND itemCode = ? AND locationCode = ?)", p.i("fromQty"), p.s("warehouseCode"),
                    p.s("companyCode"), p.s("itemCode"), to);
            r.db.x("UPDATE task_detail SET fromLoc = ?, lot = COALESCE(?, lot) WHERE id = ?", to, d.s("lot"), pid);
            moved++;
        }
        return map("replDetailId", d.i("id"), "toLoc", to, "pickLinesMoved", moved);
    }

    /** E74: executes qty (default: all that is left) of a replenishment line to its planned location. */
    static Object execute(Req r) throws SQLException {
        Row d = openLine(r, r.i("id"));
        int qty = r.i("qty", d.i("fromQty"));
        if (qty <= 0) throw new Fail("quantity must be above zero");
        if (qty > d.i("fromQty")) throw new Fail("quantity " + qty + " is more than the open quantity " + d.i("fromQty"));
        replenish(r, d, d.s("toLoc"), qty);
        return map("id", d.i("id"), "qty", qty, "prefId", r.i("prefId"));
    }
}
