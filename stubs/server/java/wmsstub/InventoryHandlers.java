/*
 * Stand-in for the WMS backend that can't be had here: item and stock look-ups used across the
 * jobs (E42 units, E43 item attribute template) and the stock transfer step of J17
 * (wms/tm/invQuery/transfer, wms/rf/count/checkLocation). The inventory list itself is the app's
 * own SQL on api/quickFind/query.
 */
package wmsstub;

import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;
import wmsstub.WmsStubServer.Reply;

import java.sql.SQLException;
import java.util.List;

import static wmsstub.WmsStubServer.map;

final class InventoryHandlers {
    private InventoryHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("wms/config/item/findUnitCodesForSelect", InventoryHandlers::units);
        s.on("wms/config/item/getItemAndTemplate", InventoryHandlers::itemAndTemplate);
        s.on("wms/tm/invQuery/transfer", InventoryHandlers::transfer);
        s.on("wms/rf/count/checkLocation", InventoryHandlers::checkLocation);
    }

    /** E42: bare list of the packing's units {id (= unit code), unitCode, unitName, unitQty}. */
    static Object units(Req r) throws SQLException {
        String packing = r.s("packingCode");
        if (packing == null) packing = Wms.item(r.db, r.wh(), r.s("companyCode"), r.need("itemCode", "item can't be empty")).s("packingCode");
        List<Row> units = Wms.units(r.db, packing);
        if (units.isEmpty()) throw new Fail("packing " + packing + " has no units");
        if (!"true".equalsIgnoreCase(r.s("showUnitQty")) && r.s("showUnitQty") != null) units.forEach(u -> u.remove("unitQty"));
        return Reply.bare(units);
    }

    /** E43: bare {item, template} with the attribute names of the item's template. */
    static Object itemAndTemplate(Req r) throws SQLException {
        Row item = Wms.item(r.db, r.wh(), r.s("companyCode"), r.need("itemCode", "item can't be empty"));
        Row t = Wms.template(r.db, item.s("attributeTemplateCode"));
        return Reply.bare(map("item", item, "template", t));
    }

    /** Moves qty of one stock row (by id) to another location. */
    static Object transfer(Req r) throws SQLException {
        Integer id = r.i("id");
        Row inv = id == null ? null : r.db.one("SELECT * FROM location_inventory WHERE id = ?", id);
        if (inv == null) throw new Fail("stock row " + id + " not found");
        String to = r.s("toLoc");
        if (to == null) throw new Fail("to location can't be empty");
        Row loc = Wms.loc(r.db, inv.s("warehouseCode"), to);
        if (loc.s("code").equals(inv.s("locationCode"))) throw new Fail("stock is already at " + to);
        if (!List.of("PICK", "STORAGE").contains(loc.s("type"))) throw new Fail(to + " can't hold stock");
        int avail = inv.i("onHandQty") - inv.i("allocatedQty");
        Integer q = r.i("qty");
        int qty = q == null ? avail : q;
        if (qty <= 0) throw new Fail("quantity must be above zero");
        if (qty > avail) throw new Fail("only " + avail + " available to transfer");
        if (inv.s("lockCode") != null && !inv.s("lockCode").isEmpty()) throw new Fail("stock row " + id + " is locked");
        if (qty == inv.i("onHandQty")) r.db.x("DELETE FROM location_inventory WHERE id = ?", id);
        else r.db.x("UPDATE location_inventory SET onHandQty = onHandQty - ? WHERE id = ?", qty, id);
        Wms.addInv(r.db, inv, loc.s("code"), qty, loc.i("trackLPN") == 1 ? inv.s("containerCode") : null);
        return map("fromLoc", inv.s("locationCode"), "toLoc", loc.s("code"), "qty", qty);
    }

    /** A location of the current warehouse {code, trackLPN, type, zone}. */
    static Object checkLocation(Req r) throws SQLException {
        Row l = Wms.loc(r.db, r.wh(), r.s("locationCode"));
        return map("code", l.s("code"), "trackLPN", l.i("trackLPN"), "type", l.s("type"), "zone", l.s("zone"));
    }
}
