/*
 * Holds one packing as a code, a name and a list of PackingUnit entries, each with a unit code,
 * name, quantity and split flag. Values move only through plain accessors that do no checks, and
 * TaskDetailEntity.TaskLine reuses PackingUnit for its own unit list.
 */
package fenladex.xwms.hd.entity;

import java.util.List;

/**
 * 包装信息及其单位列表
 *
 */
public class Packing {

	private String packingCode;
	private String packingName;
	private List<PackingUnit> unitList;

	public String getPackingCode() {
		return packingCode;
	}

	public String getPackingName() {
		return packingName;
	}

	public List<PackingUnit> getUnitList() {
		return unitList;
	}

	public void setPackingCode(String packingCode) {
		this.packingCode = packingCode;
	}

	public void setPackingName(String packingName) {
		this.packingName = packingName;
	}

	/**
	 * Keeps the list object itself rather than a copy, so later changes to the caller's list show
	 * through getUnitList, and null is stored as given.
	 */
	public void setUnitList(List<PackingUnit> unitList) {
		this.unitList = unitList;
	}

	public static class PackingUnit {

		private String unitCode;
		private String unitName;
		private int unitQty;
		/**
		 * Starts false, so a unit built without calling setSplit reads as not split.
		 */
		private boolean split = false;

		public String getUnitCode() {
			return unitCode;
		}

		public String getUnitName() {
			return unitName;
		}

		public int getUnitQty() {
			return unitQty;
		}

		public boolean isSplit() {
			return split;
		}

		public void setSplit(boolean split) {
			this.split = split;
		}

		public void setUnitCode(String unitCode) {
			this.unitCode = unitCode;
		}

		public void setUnitName(String unitName) {
			this.unitName = unitName;
		}

		public void setUnitQty(int unitQty) {
			this.unitQty = unitQty;
		}
	}
}
