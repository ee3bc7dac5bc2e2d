/*
 * Carries a response envelope of code, msg, error and notify around a list of ShipmentLine
 * records. Each record is a flat row of text fields (item, lot, batch, status, order and pick
 * references, eight attributeN slots) and int counters (requested, shipped, canceled, short and
 * ratio quantities plus numeric ids). Values enter only through setters and leave through getters.
 * No quantity is derived from another, so any relation between them, such as shipped versus
 * requested, must be kept by the code that fills the row. Unset fields read as null for text, 0
 * for ints and false for flags.
 */
package fenladex.xwms.hd.entity.quickShipment;

import java.util.List;

import unnamed.BaseEntity;

public class ShipmentCodeEntity extends BaseEntity {

	private String code;
	/**
	 * A never-set list reads as null, not empty. getData returns the same reference that setData
	 * stored, so changes made to that list show in this entity.
	 */
	private List<ShipmentLine> data;
	/**
	 * error and notify are independent of code and msg: setting one never changes the others, so
	 * callers must keep them consistent themselves.
	 */
	private boolean error;
	private String msg;
	private boolean notify;

	public String getCode() {
		return code;
	}

	public List<ShipmentLine> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isError() {
		return error;
	}

	public boolean isNotify() {
		return notify;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(List<ShipmentLine> data) {
		this.data = data;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	/**
	 * Static, so rows can be created without an enclosing ShipmentCodeEntity instance.
	 */
	public static class ShipmentLine {
		/**
		 * The eight attributeN fields are interchangeable free-text slots; no getter or setter
		 * gives any of them a special meaning or format.
		 */
		private String attribute1;
		private String attribute2;
		private String attribute3;
		private String attribute4;
		private String attribute5;
		private String attribute6;
		private String attribute7;
		private String attribute8;
		private String batch;
		private String bomItemCode;
		/**
		 * canceledQty, csQty, plQty, requestQty, requestCancelQty, shipQty, unitQty and the three
		 * short quantities are independent ints. None is computed from another and none has a
		 * range check. Each reads 0 until set, so an unset count looks the same as a real zero.
		 */
		private int canceledQty;
		private String companyCode;
		private int csQty;
		private String erpOrderCode;
		/**
		 * erpOrderId, id and shipmentId are ints while their code counterparts erpOrderCode and
		 * shipmentCode are strings. Ids beyond the int range cannot be stored, and 0 is what an
		 * unset id reads as.
		 */
		private int erpOrderId;
		/**
		 * Kept as a string, so a value such as "007" keeps its leading zeros, and non-digit text
		 * is returned unchanged.
		 */
		private String erpOrderLineNum;
		private int id;
		private String inventorySts;
		private String itemCode;
		private String itemName;
		private String lot;
		/**
		 * This field is separate from shipmentCode, and this class never copies one into the
		 * other, so each must be set on its own.
		 */
		private String originalShipmentCode;
		private String packingCode;
		/**
		 * pickLPN and pickParentLPN are independent strings; no link between them is checked or
		 * kept.
		 */
		private String pickLPN;
		/**
		 * A single String with no parsing or splitting here; its content comes back exactly as it
		 * was set.
		 */
		private String pickLocs;
		private String pickParentLPN;
		private int plQty;
		/**
		 * processType, inventorySts and shelfLifeSts are free strings with no enum or check, so
		 * any text, including null, is accepted.
		 */
		private String processType;
		/**
		 * Unlike the qtyRatio fields in ContainerItem and ReceiptContainer, this one has no
		 * explicit initializer, though the int default gives it the same starting value of 0.
		 */
		private int qtyRatio;
		private int quantity;
		/**
		 * Stored apart from quantity. Pairing a count with this unit text, or converting between
		 * units with qtyRatio, is left to the caller, since nothing here combines them.
		 */
		private String quantityUm;
		private int requestCancelQty;
		private int requestQty;
		private String shelfLifeSts;
		private int shipQty;
		private String shipmentCode;
		private int shipmentId;
		private int shortAllocQty;
		private int shortPackingQty;
		private int shortPickQty;
		private int unitQty;
		private String warehouseCode;

		public String getAttribute1() {
			return attribute1;
		}

		public String getAttribute2() {
			return attribute2;
		}

		public String getAttribute3() {
			return attribute3;
		}

		public String getAttribute4() {
			return attribute4;
		}

		public String getAttribute5() {
			return attribute5;
		}

		public String getAttribute6() {
			return attribute6;
		}

		public String getAttribute7() {
			return attribute7;
		}

		public String getAttribute8() {
			return attribute8;
		}

		public String getBatch() {
			return batch;
		}

		public String getBomItemCode() {
			return bomItemCode;
		}

		public int getCanceledQty() {
			return canceledQty;
		}

		public String getCompanyCode() {
			return companyCode;
		}

		public int getCsQty() {
			return csQty;
		}

		public String getErpOrderCode() {
			return erpOrderCode;
		}

		public int getErpOrderId() {
			return erpOrderId;
		}

		public String getErpOrderLineNum() {
			return erpOrderLineNum;
		}

		public int getId() {
			return id;
		}

		public String getInventorySts() {
			return inventorySts;
		}

		public String getItemCode() {
			return itemCode;
		}

		public String getItemName() {
			return itemName;
		}

		public String getLot() {
			return lot;
		}

		public String getOriginalShipmentCode() {
			return originalShipmentCode;
		}

		public String getPackingCode() {
			return packingCode;
		}

		public String getPickLPN() {
			return pickLPN;
		}

		public String getPickLocs() {
			return pickLocs;
		}

		public String getPickParentLPN() {
			return pickParentLPN;
		}

		public int getPlQty() {
			return plQty;
		}

		public String getProcessType() {
			return processType;
		}

		public int getQtyRatio() {
			return qtyRatio;
		}

		public int getQuantity() {
			return quantity;
		}

		public String getQuantityUm() {
			return quantityUm;
		}

		public int getRequestCancelQty() {
			return requestCancelQty;
		}

		public int getRequestQty() {
			return requestQty;
		}

		public String getShelfLifeSts() {
			return shelfLifeSts;
		}

		public int getShipQty() {
			return shipQty;
		}

		public String getShipmentCode() {
			return shipmentCode;
		}

		public int getShipmentId() {
			return shipmentId;
		}

		public int getShortAllocQty() {
			return shortAllocQty;
		}

		public int getShortPackingQty() {
			return shortPackingQty;
		}

		public int getShortPickQty() {
			return shortPickQty;
		}

		public int getUnitQty() {
			return unitQty;
		}

		public String getWarehouseCode() {
			return warehouseCode;
		}

		public void setAttribute1(String attribute1) {
			this.attribute1 = attribute1;
		}

		public void setAttribute2(String attribute2) {
			this.attribute2 = attribute2;
		}

		public void setAttribute3(String attribute3) {
			this.attribute3 = attribute3;
		}

		public void setAttribute4(String attribute4) {
			this.attribute4 = attribute4;
		}

		public void setAttribute5(String attribute5) {
			this.attribute5 = attribute5;
		}

		public void setAttribute6(String attribute6) {
			this.attribute6 = attribute6;
		}

		public void setAttribute7(String attribute7) {
			this.attribute7 = attribute7;
		}

		public void setAttribute8(String attribute8) {
			this.attribute8 = attribute8;
		}

		public void setBatch(String batch) {
			this.batch = batch;
		}

		public void setBomItemCode(String bomItemCode) {
			this.bomItemCode = bomItemCode;
		}

		public void setCanceledQty(int canceledQty) {
			this.canceledQty = canceledQty;
		}

		public void setCompanyCode(String companyCode) {
			this.companyCode = companyCode;
		}

		public void setCsQty(int csQty) {
			this.csQty = csQty;
		}

		public void setErpOrderCode(String erpOrderCode) {
			this.erpOrderCode = erpOrderCode;
		}

		public void setErpOrderId(int erpOrderId) {
			this.erpOrderId = erpOrderId;
		}

		public void setErpOrderLineNum(String erpOrderLineNum) {
			this.erpOrderLineNum = erpOrderLineNum;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInventorySts(String inventorySts) {
			this.inventorySts = inventorySts;
		}

		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public void setLot(String lot) {
			this.lot = lot;
		}

		public void setOriginalShipmentCode(String originalShipmentCode) {
			this.originalShipmentCode = originalShipmentCode;
		}

		public void setPackingCode(String packingCode) {
			this.packingCode = packingCode;
		}

		public void setPickLPN(String pickLPN) {
			this.pickLPN = pickLPN;
		}

		public void setPickLocs(String pickLocs) {
			this.pickLocs = pickLocs;
		}

		public void setPickParentLPN(String pickParentLPN) {
			this.pickParentLPN = pickParentLPN;
		}

		public void setPlQty(int plQty) {
			this.plQty = plQty;
		}

		public void setProcessType(String processType) {
			this.processType = processType;
		}

		public void setQtyRatio(int qtyRatio) {
			this.qtyRatio = qtyRatio;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public void setQuantityUm(String quantityUm) {
			this.quantityUm = quantityUm;
		}

		public void setRequestCancelQty(int requestCancelQty) {
			this.requestCancelQty = requestCancelQty;
		}

		public void setRequestQty(int requestQty) {
			this.requestQty = requestQty;
		}

		public void setShelfLifeSts(String shelfLifeSts) {
			this.shelfLifeSts = shelfLifeSts;
		}

		public void setShipQty(int shipQty) {
			this.shipQty = shipQty;
		}

		public void setShipmentCode(String shipmentCode) {
			this.shipmentCode = shipmentCode;
		}

		public void setShipmentId(int shipmentId) {
			this.shipmentId = shipmentId;
		}

		public void setShortAllocQty(int shortAllocQty) {
			this.shortAllocQty = shortAllocQty;
		}

		public void setShortPackingQty(int shortPackingQty) {
			this.shortPackingQty = shortPackingQty;
		}

		public void setShortPickQty(int shortPickQty) {
			this.shortPickQty = shortPickQty;
		}

		public void setUnitQty(int unitQty) {
			this.unitQty = unitQty;
		}

		public void setWarehouseCode(String warehouseCode) {
			this.warehouseCode = warehouseCode;
		}

	}
}
