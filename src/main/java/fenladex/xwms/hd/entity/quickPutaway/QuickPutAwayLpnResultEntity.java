/*
 * Holds a result envelope whose top-level code, msg, error and notify values sit beside a nested
 * PutawayData payload, which in turn carries a list of ContainerItem rows and a list of
 * recommendedLoc string maps. Each level is plain get/set state with no logic linking the fields.
 * Agreement between error, code and data is left to whoever fills the object, and nothing here is
 * validated or derived.
 */
package fenladex.xwms.hd.entity.quickPutaway;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class QuickPutAwayLpnResultEntity extends BaseEntity {

	private String code;
	/**
	 * Stays null until setData is called. A caller reading getData().getContainer() must check
	 * both levels, since a fresh entity and a fresh PutawayData both hold null references.
	 */
	private PutawayData data;
	/**
	 * Primitive booleans default to false, so an envelope that never had setError or setNotify
	 * called reads as no error and no notify.
	 */
	private boolean error;
	private String msg;
	private boolean notify;

	public String getCode() {
		return code;
	}

	public PutawayData getData() {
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

	public void setData(PutawayData data) {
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
	 * Static, so a PutawayData can be created on its own without an enclosing result entity.
	 */
	public static class PutawayData {

		private List<ContainerItem> container;
		/**
		 * Each entry is an open String-to-String map with no fixed key set here, so readers must
		 * know which keys whoever filled the list used.
		 */
		private List<Map<String, String>> recommendedLoc;

		/**
		 * Returns the stored list itself, not a copy, so adding to or removing from it changes
		 * this object's contents.
		 */
		public List<ContainerItem> getContainer() {
			return container;
		}

		public List<Map<String, String>> getRecommendedLoc() {
			return recommendedLoc;
		}

		public void setContainer(List<ContainerItem> container) {
			this.container = container;
		}

		public void setRecommendedLoc(List<Map<String, String>> recommendedLoc) {
			this.recommendedLoc = recommendedLoc;
		}

		public static class ContainerItem {
			private String attribute1;
			private String companyCode;
			/**
			 * csQty, plQty and quantity are plain ints defaulting to 0 with no range check. An
			 * unset count cannot be told apart from a real zero, and negative values are stored as
			 * given.
			 */
			private int csQty;
			private String id;
			private String inventorySts;
			private String itemCode;
			private String itemName;
			private int plQty;
			private int quantity;
			private String unitDesc;
			private String warehouseCode;
			/**
			 * The explicit 0 matches the int default and only makes the starting value visible.
			 */
			private int qtyRatio = 0;

			public String getAttribute1() {
				return attribute1;
			}

			public String getCompanyCode() {
				return companyCode;
			}

			public int getCsQty() {
				return csQty;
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

			public int getPlQty() {
				return plQty;
			}

			public int getQtyRatio() {
				return qtyRatio;
			}

			public int getQuantity() {
				return quantity;
			}

			public String getUnitDesc() {
				return unitDesc;
			}

			public String getWarehouseCode() {
				return warehouseCode;
			}

			public void setAttribute1(String attribute1) {
				this.attribute1 = attribute1;
			}

			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}

			public void setCsQty(int csQty) {
				this.csQty = csQty;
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

			public void setPlQty(int plQty) {
				this.plQty = plQty;
			}

			public void setQtyRatio(int qtyRatio) {
				this.qtyRatio = qtyRatio;
			}

			public void setQuantity(int quantity) {
				this.quantity = quantity;
			}

			public void setUnitDesc(String unitDesc) {
				this.unitDesc = unitDesc;
			}

			public void setWarehouseCode(String warehouseCode) {
				this.warehouseCode = warehouseCode;
			}
		}

	}
}
