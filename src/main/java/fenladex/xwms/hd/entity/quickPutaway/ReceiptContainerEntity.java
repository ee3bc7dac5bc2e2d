/*
 * Models an envelope of code, msg, error and notify values around a list of ReceiptContainer rows.
 * Each row is a flat record of item, stock-status, attribute, batch, lot and date fields plus
 * qtyRatio and trackLPN counters. Values go in through setters or, for most row fields, through
 * direct access from classes in the same package, and come out through getters. No field is
 * computed from another, and neither class holds any logic.
 */
package fenladex.xwms.hd.entity.quickPutaway;

import java.util.List;

import unnamed.BaseEntity;

public class ReceiptContainerEntity extends BaseEntity {
	private String code;
	/**
	 * Holds the caller's list reference as is, and getData hands back that same list, so edits
	 * made through either side are seen by both. A never-set value stays null rather than empty.
	 */
	private List<ReceiptContainer> data;
	private boolean error;
	private String msg;
	/**
	 * error and notify are primitive booleans, so they read false until set, and they are
	 * independent of code and msg.
	 */
	private boolean notify;

	public String getCode() {
		return code;
	}

	public List<ReceiptContainer> getData() {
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

	public void setData(List<ReceiptContainer> data) {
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
	 * @Description_描述: 收集LPN容器的类
	 * 
	 */
	public static class ReceiptContainer {

		/**
		 * These row fields have no access modifier, so any class in this package can read or write
		 * them directly and skip the setters. Only qtyRatio and trackLPN are private and reachable
		 * solely through their accessors. The explicit null and 0 starting values equal Java's
		 * defaults.
		 */
		String id = null;
		String warehouseCode = null;
		String companyCode = null;
		String itemCode = null;
		String itemName = null;
		/**
		 * quantity is a plain int with no range check, so zero or negative values are stored
		 * exactly as given.
		 */
		int quantity = 0;
		String inventorySts = null;
		String attribute1 = null;
		String attribute2 = null;
		String attribute3 = null;
		String attribute4 = null;
		String batch = null;
		String lot = null;
		/**
		 * Dates are kept as raw strings with no parsing or format check. Whatever text is set is
		 * returned unchanged, so any validation or ordering by time has to happen outside this
		 * class.
		 */
		String manufactureDate = null;
		String expirationDate = null;
		String agingDate = null;
		/**
		 * Also a free string; no position format or range is enforced here.
		 */
		String receivingCartPos = null;
		String unitDesc = null;
		private int qtyRatio = 0;
		/**
		 * An int rather than a boolean, with no initializer, so it starts at 0. No meaning for
		 * particular values is enforced by this class.
		 */
		private int trackLPN;

		public String getAgingDate() {
			return agingDate;
		}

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

		public String getBatch() {
			return batch;
		}

		public String getCompanyCode() {
			return companyCode;
		}

		public String getExpirationDate() {
			return expirationDate;
		}

		public String getId() {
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

		public String getManufactureDate() {
			return manufactureDate;
		}

		public int getQtyRatio() {
			return qtyRatio;
		}

		public int getQuantity() {
			return quantity;
		}

		public String getReceivingCartPos() {
			return receivingCartPos;
		}

		public int getTrackLPN() {
			return trackLPN;
		}

		public String getUnitDesc() {
			return unitDesc;
		}

		public String getWarehouseCode() {
			return warehouseCode;
		}

		public void setAgingDate(String agingDate) {
			this.agingDate = agingDate;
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

		public void setBatch(String batch) {
			this.batch = batch;
		}

		public void setCompanyCode(String companyCode) {
			this.companyCode = companyCode;
		}

		public void setExpirationDate(String expirationDate) {
			this.expirationDate = expirationDate;
		}

		public void setId(String id) {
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

		public void setManufactureDate(String manufactureDate) {
			this.manufactureDate = manufactureDate;
		}

		public void setQtyRatio(int qtyRatio) {
			this.qtyRatio = qtyRatio;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public void setReceivingCartPos(String receivingCartPos) {
			this.receivingCartPos = receivingCartPos;
		}

		public void setTrackLPN(int trackLPN) {
			this.trackLPN = trackLPN;
		}

		public void setUnitDesc(String unitDesc) {
			this.unitDesc = unitDesc;
		}

		public void setWarehouseCode(String warehouseCode) {
			this.warehouseCode = warehouseCode;
		}

	}

}
