/*
 * Stand-in for the WMS backend that can't be had here: putaway (E40, E41, E44, E45 and the blind
 * quick-putaway pair wms/rf/checkIn/findContainersByIds + wms/rf/checkIn/quickPutaway): moves a
 * checked-in container's stock from the receiving location to a storage location.
 */
package wmsstub;

import com.google.gson.JsonElement;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static wmsstub.WmsStubServer.map;

final class PutawayHandlers {
    private PutawayHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/inbound/checkIn/unlocate", PutawayHandlers::unlocate);
        s.on("wms/tm/putaway/getReceiptContainerByLpn", PutawayHandlers::containerByLpn);
        s.on("wms/tm/putaway/quickPutaway", r -> putaway(r, false));
        s.on("wms/tm/putaway/quickPutawayShort", r -> putaway(r, true));
        s.on("wms/rf/checkIn/findContainersByIds", PutawayHandlers::containersByIds);
        s.on("wms/rf/checkIn/quickPutaway", PutawayHandlers::putawayAll);
    }

    /** E40: body [containerId, ...]: located containers (status 300) go back to checked in. */
    static Object unlocate(Req r) throws SQLException {
        List<Integer> ids = new ArrayList<>();
        if (r.body != null && r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) ids.add(e.getAsInt());
        else ids.addAll(r.ints("ids").isEmpty() ? r.ints("containerIds") : r.ints("ids"));
        if (ids.isEmpty()) throw new Fail("no container ids");
        int n = 0;
        for (Integer id : ids) n += r.db.x("UPDATE receipt_container SET status = 100, toLocation = NULL WHERE id = ? AND status = 300", id);
        if (n == 0) throw new Fail("no located container among " + ids);
        return map("unlocated", n);
    }

    static Row openContainer(Req r, String lpn) throws SQLException {
        if (lpn == null) throw new Fail("LPN can't be empty");
        Row c = r.db.one("SELECT * FROM receipt_container WHERE warehouseCode = ? AND containerCode = ? AND status > 0 ORDER BY status LIMIT 1", r.wh(), lpn);
        if (c == null) throw new Fail("LPN " + lpn + " not found in " + r.wh());
        if (c.i("status") >= 900) throw new Fail("LPN " + lpn + " is already put away");
        return c;
    }

    static Map<String, Object> view(Req r, Row c) throws SQLException {
        Row item = Wms.item(r.db, c.s("warehouseCode"), c.s("companyCode"), c.s("itemCode"));
        Map<String, Object> m = new java.util.LinkedHashMap<>(c);
        int ratio = Wms.unitQty(r.db, c.s("packingCode"), c.s("convertedQtyUm"));
        // base units per EA (the receiving view's qtyRatio): the putaway screen multiplies an EA entry by it
        m.put("qtyRatio", Wms.unit(r.db, c.s("packingCode"), "EA", "unitQty"));
        m.put("unitQty", ratio);
        m.put("unitQtyRatio", ratio);
        m.put("csQty", item.i("csQty"));
        m.put("plQty", item.i("plQty"));
        m.put("unitDesc", Wms.unitDesc(r.db, c.s("packingCode")));
        m.put("attributeId", item.i("id"));
        if (c.s("toLocation") == null) m.put("toLocation", Wms.recommendLoc(r.db, c.s("warehouseCode"), c.s("companyCode"), c.s("itemCode")));
        return m;
    }

    /** E41: the open container of an LPN, with a recommended toLocation. */
    static Object containerByLpn(Req r) throws SQLException {
        return map("container", view(r, openContainer(r, r.s("lpn", "containerCode"))));
    }

    /** E44 / E45: puts qty (base units) of a container at a location; short leaves the rest on the LPN. */
    static Object putaway(Req r, boolean shortQty) throws SQLException {
        Integer id = r.i("containerId", "id");
        Row c = id == null ? null : r.db.one("SELECT * FROM receipt_container WHERE id = ?", id);
        if (c == null || c.i("status") == 0) throw new Fail("container " + id + " not found");
        if (c.i("status") >= 900) throw new Fail("container " + c.s("containerCode") + " is already put away");
        String loc = r.need("locationCode", "location code can't be empty");
        int qty = r.i("qty", c.i("quantity"));
        if (qty <= 0) throw new Fail("quantity must be above zero");
        if (qty > c.i("quantity")) throw new Fail("quantity " + qty + " is more than the LPN holds (" + c.i("quantity") + ")");
        if (!shortQty && qty != c.i("quantity")) throw new Fail("quantity " + qty + " differs from the LPN quantity " + c.i("quantity"));
        moveContainer(r.db, c, loc, qty);
        return map("containerId", c.i("id"), "locationCode", loc, "qty", qty);
    }

    /** Moves qty of the container's stock to loc; full quantity closes the container (900). */
    static void moveContainer(Db db, Row c, String loc, int qty) throws SQLException {
        String wh = c.s("warehouseCode");
        Row l = Wms.loc(db, wh, loc);
        if ("RECEIVING".equals(l.s("type")) || "STAGE".equals(l.s("type"))) throw new Fail("location " + loc + " can't take putaway");
        String at = c.s("fromLocation");
        List<Row> rows = db.q("SELECT * FROM location_inventory WHERE warehouseCode = ? AND containerCode = ? AND locationCode = ?", wh, c.s("containerCode"), at);
        int have = rows.stream().mapToInt(x -> x.i("onHandQty")).sum();
        if (have < qty) throw new Fail("LPN " + c.s("containerCode") + " holds only " + have + " at " + at);
        int left = qty;
        for (Row x : rows) {
            int t = Math.min(left, x.i("onHandQty"));
            if (t <= 0) break;
            if (t == x.i("onHandQty")) db.x("DELETE FROM location_inventory WHERE id = ?", x.i("id"));
            else db.x("UPDATE location_inventory SET onHandQty = onHandQty - ? WHERE id = ?", t, x.i("id"));
            Wms.addInv(db, x, loc, t, l.i("trackLPN") == 1 ? c.s("containerCode") : null);
            left -= t;
        }
        if (qty == c.i("quantity")) {
            db.x("UPDATE receipt_container SET status = 900, toLocation = ? WHERE id = ?", loc, c.i("id"));
        } else {
            int rest = c.i("quantity") - qty, ratio = Wms.unitQty(db, c.s("packingCode"), c.s("convertedQtyUm"));
            boolean whole = rest % ratio == 0;
            db.x("UPDATE receipt_container SET quantity = ?, convertedQty = ?, convertedQtyUm = ?, status = 100, toLocation = NULL WHERE id = ?",
                    rest, whole ? rest / ratio : rest, whole ? c.s("convertedQtyUm") : "EA", c.i("id"));
        }
    }

    /** Blind quick putaway: the checked-in containers with recommended locations. */
    static Object containersByIds(Req r) throws SQLException {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, String>> rec = new ArrayList<>();
        for (Integer id : r.ints("containerIds")) {
            Row c = r.db.one("SELECT * FROM receipt_container WHERE id = ? AND status IN (100, 300)", id);
            if (c == null) continue;
            Map<String, Object> v = view(r, c);
            list.add(v);
            String loc = (String) v.get("toLocation");
            if (loc != null && rec.stream().noneMatch(m -> loc.equals(m.get("locationCode")))) {
                Map<String, String> m = new java.util.LinkedHashMap<>();
                m.put("locationCode", loc);
                rec.add(m);
            }
        }
        if (list.isEmpty()) throw new Fail("no open containers among the ids");
        return map("container", list, "recommendedLoc", rec);
    }

    /** Blind quick putaway: every listed container in full to one location. */
    static Object putawayAll(Req r) throws SQLException {
        String loc = r.need("locationCode", "location code can't be empty");
        List<Integer> ids = r.ints("containerIds");
        if (ids.isEmpty()) throw new Fail("no containers");
        for (Integer id : ids) {
            Row c = r.db.one("SELECT * FROM receipt_container WHERE id = ? AND status IN (100, 300)", id);
            if (c == null) throw new Fail("container " + id + " is not waiting for putaway");
            moveContainer(r.db, c, loc, c.i("quantity"));
        }
        return map("locationCode", loc, "containerIds", ids);
    }
}
