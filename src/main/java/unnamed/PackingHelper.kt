/*
 * Walks the units once and sets the detail's fields by unit code. If a code appears twice, the
 * last unit wins. Other codes are ignored, and a null list changes nothing.
 */
package unnamed

import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity

/**
 * Copies the chosen packing's units onto the stock detail: the base unit (EA) into
 * unitDesc/unitQty, the case (CS) into csDesc/csQty and the pallet (PL) into plDesc/plQty, which
 * the count screens show and convert with.
 */
object PackingHelper {
    @JvmStatic
    fun applyUnits(detail: InStockDetailEntity, units: List<Packing.PackingUnit>?) {
        for (unit in units ?: return) {
            // Codes are compared exactly, so a lower-case "ea" matches no branch.
            when (unit.unitCode) {
                "EA" -> {
                    detail.unitDesc = unit.unitName
                    detail.unitQty = unit.unitQty
                }
                "CS" -> {
                    detail.csDesc = unit.unitName
                    detail.csQty = unit.unitQty
                }
                "PL" -> {
                    detail.plDesc = unit.unitName
                    detail.plQty = unit.unitQty
                }
            }
        }
    }
}
