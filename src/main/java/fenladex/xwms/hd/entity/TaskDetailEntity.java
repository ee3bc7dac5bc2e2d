/*
 * Wraps a task-detail reply as a code, a message, error and notify flags and a list of TaskLine
 * rows. Each TaskLine gathers the item, source and target locations and containers, quantities,
 * dates, serial-number settings and verify switches for one line of a task. The class stores only
 * what its setters receive: no setter checks, converts or copies its argument, so lists, sets and
 * maps passed in stay shared with the caller. Packing.PackingUnit objects make up a line's unit
 * list, and BarcodeEntity objects its barcode list.
 */
package fenladex.xwms.hd.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import unnamed.BaseEntity;

/**
 * 任务详情Entity
 *
 */
public class TaskDetailEntity extends BaseEntity {

	/**
	 * Nothing here ties code to error, so a reader must check isError itself rather than infer
	 * failure from code.
	 */
	private String code;
	/**
	 * Stays null until setData is called, so callers looping over getData must handle null as well
	 * as an empty list.
	 */
	private List<TaskLine> data;
	/**
	 * error and notify default to false, so a reply whose flags were never set reads as no error
	 * and no notification.
	 */
	private boolean error;
	private String msg;
	private boolean notify;

	/**
	 * TaskLine has only the default constructor, so each int field starts at 0 and each String or
	 * collection field at null until its setter runs.
	 */
	public static class TaskLine {
		
		/**
		 * agingDate, expirationDate and manufactureDate are held as Strings, so no date format or
		 * ordering is checked here, and comparing them as dates needs parsing first.
		 */
		private String agingDate;
		/**
		 * allowRebatch, autoConfirm and the verify switches are ints rather than booleans, so any
		 * int value can be stored; the 1 and 0 noted for verifyItem are not enforced by this
		 * class.
		 */
		private int allowRebatch;
		private String assignedUser;
		/**
		 * attribute1 to attribute8 are eight String slots whose meaning this class does not fix.
		 */
		private String attribute1;
		private String attribute2;
		private String attribute3;
		private String attribute4;
		private String attribute5;
		private String attribute6;
		private String attribute7;
		private String attribute8;
		private int autoConfirm;
		/**
		 * Left null until set, and kept by reference once set.
		 */
		private List<BarcodeEntity> barcodes;
		private String batch;
		private String checkDigit;
		private String companyCode;
		/**
		 * Quantity fields such as csQty, fromQty, plQty, qtyRatio and totalQty are ints with no
		 * bound checks, so zero or negative values pass through unchanged, and none is derived
		 * from another here.
		 */
		private int csQty;
		private String expirationDate;
		private String fromLPN;
		private String fromLoc;
		private int fromQty;
		/**
		 * id is a String while taskId is an int and taskDetailIds a set of Integers; no setter
		 * keeps these three in step.
		 */
		private String id;
		private String inventorySts;
		/*
		 * 即是否整箱码
		 */
		private int isCase;
		/*
		 * 单个商品的属性信息
		 */
		private LinkedHashMap<String, String> itemAttrs;
		private String itemCode;
		private String itemName;
		private int itemTrackLPN;
		private String lot;
		private String manufactureDate;
		private String pickingCartCode;
		private String pickingCartPos;
		private int plQty;
		private int preImportSerialNum;
		private int qtyRatio;
		private String rebatchLoc;
		private int referenceContId;
		/**
		 * Held as text only; nothing here compiles it or matches serial numbers against it.
		 */
		private String serialNumPattern;
		private int serialNumType;
		private String shipToName; 
		private String taskCode;
		/**
		 * The explicit null equals the default, so getTaskDetailIds returns null until a set is
		 * supplied; being a Set, it keeps each id at most once.
		 */
		private Set<Integer> taskDetailIds = null;
		private int taskId;
		private String toLPN;
		private String toLoc;
		private String toZone;
		private int totalQty;
		private int trackLPN;
		private int trackSerialNum;
		private String unitDesc;
		/**
		 * Also starts null; each PackingUnit in it carries its own split flag, which defaults to
		 * false.
		 */
		private List<Packing.PackingUnit> unitList = null;
		/*
		 * 商品是否校验 1-校验 0-不校验
		 */
		private int verifyItem;
		/*
		 * 库位是否校验
		 */
		private int verifyLocation;
		/*
		 * 容器是否校验
		 */
		private int verifyLpn;
		/*
		 * 数量是否校验
		 */
		private int verifyQuantity;
		private String warehouseCode;
		
		public String getAgingDate() {
			return agingDate;
		}
		public int getAllowRebatch() {
			return allowRebatch;
		}
		public String getAssignedUser() {
			return assignedUser;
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
		public int getAutoConfirm() {
			return autoConfirm;
		}
		public List<BarcodeEntity> getBarcodes() {
			return barcodes;
		}
		public String getBatch() {
			return batch;
		}
		public String getCheckDigit() {
			return checkDigit;
		}
		public String getCompanyCode() {
			return companyCode;
		}
		public int getCsQty() {
			return csQty;
		}
		public String getExpirationDate() {
			return expirationDate;
		}
		public String getFromLPN() {
			return fromLPN;
		}
		public String getFromLoc() {
			return fromLoc;
		}
		public int getFromQty() {
			return fromQty;
		}
		public String getId() {
			return id;
		}
		public String getInventorySts() {
			return inventorySts;
		}
		/**
		 * Returns the raw int, so callers decide which values mark a case code.
		 */
		public int getIsCase() {
			return isCase;
		}
		/**
		 * Returns the held map itself, so changes made by the caller alter this line's attributes.
		 */
		public LinkedHashMap<String, String> getItemAttrs() {
			return itemAttrs;
		}
		public String getItemCode() {
			return itemCode;
		}
		public String getItemName() {
			return itemName;
		}
		public int getItemTrackLPN() {
			return itemTrackLPN;
		}
		public String getLot() {
			return lot;
		}
		public String getManufactureDate() {
			return manufactureDate;
		}
		public String getPickingCartCode() {
			return pickingCartCode;
		}
		public String getPickingCartPos() {
			return pickingCartPos;
		}
		public int getPlQty() {
			return plQty;
		}
		public int getPreImportSerialNum() {
			return preImportSerialNum;
		}
		public int getQtyRatio() {
			return qtyRatio;
		}
		public String getRebatchLoc() {
			return rebatchLoc;
		}
		public int getReferenceContId() {
			return referenceContId;
		}
		public String getSerialNumPattern() {
			return serialNumPattern;
		}
		public int getSerialNumType() {
			return serialNumType;
		}
		public String getShipToName() {
			return shipToName;
		}
		public String getTaskCode() {
			return taskCode;
		}
		/**
		 * Can return null, so callers wanting to add ids must first supply a set through
		 * setTaskDetailIds.
		 */
		public Set<Integer> getTaskDetailIds() {
			return taskDetailIds;
		}
		public int getTaskId() {
			return taskId;
		}
		public String getToLPN() {
			return toLPN;
		}
		public String getToLoc() {
			return toLoc;
		}
		public String getToZone() {
			return toZone;
		}
		public int getTotalQty() {
			return totalQty;
		}
		public int getTrackLPN() {
			return trackLPN;
		}
		public int getTrackSerialNum() {
			return trackSerialNum;
		}
		public String getUnitDesc() {
			return unitDesc;
		}
		/**
		 * Returns the held list or null, never a copy.
		 */
		public List<Packing.PackingUnit> getUnitList() {
			return unitList;
		}
		public int getVerifyItem() {
			return verifyItem;
		}
		public int getVerifyLocation() {
			return verifyLocation;
		}
		public int getVerifyLpn() {
			return verifyLpn;
		}
		public int getVerifyQuantity() {
			return verifyQuantity;
		}
		public String getWarehouseCode() {
			return warehouseCode;
		}
		public void setAgingDate(String agingDate) {
			this.agingDate = agingDate;
		}
		public void setAllowRebatch(int allowRebatch) {
			this.allowRebatch = allowRebatch;
		}
		public void setAssignedUser(String assignedUser) {
			this.assignedUser = assignedUser;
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
		public void setAutoConfirm(int autoConfirm) {
			this.autoConfirm = autoConfirm;
		}
		public void setBarcodes(List<BarcodeEntity> barcodes) {
			this.barcodes = barcodes;
		}
		public void setBatch(String batch) {
			this.batch = batch;
		}
		public void setCheckDigit(String checkDigit) {
			this.checkDigit = checkDigit;
		}
		public void setCompanyCode(String companyCode) {
			this.companyCode = companyCode;
		}
		public void setCsQty(int csQty) {
			this.csQty = csQty;
		}
		public void setExpirationDate(String expirationDate) {
			this.expirationDate = expirationDate;
		}
		public void setFromLPN(String fromLPN) {
			this.fromLPN = fromLPN;
		}
		public void setFromLoc(String fromLoc) {
			this.fromLoc = fromLoc;
		}
		public void setFromQty(int fromQty) {
			this.fromQty = fromQty;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setInventorySts(String inventorySts) {
			this.inventorySts = inventorySts;
		}
		public void setIsCase(int isCase) {
			this.isCase = isCase;
		}
		/**
		 * Keeps the given map itself, so the caller and this line share one map.
		 */
		public void setItemAttrs(LinkedHashMap<String, String> itemAttrs) {
			this.itemAttrs = itemAttrs;
		}
		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}
		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		public void setItemTrackLPN(int itemTrackLPN) {
			this.itemTrackLPN = itemTrackLPN;
		}
		public void setLot(String lot) {
			this.lot = lot;
		}
		public void setManufactureDate(String manufactureDate) {
			this.manufactureDate = manufactureDate;
		}
		public void setPickingCartCode(String pickingCartCode) {
			this.pickingCartCode = pickingCartCode;
		}
		public void setPickingCartPos(String pickingCartPos) {
			this.pickingCartPos = pickingCartPos;
		}
		public void setPlQty(int plQty) {
			this.plQty = plQty;
		}
		public void setPreImportSerialNum(int preImportSerialNum) {
			this.preImportSerialNum = preImportSerialNum;
		}
		public void setQtyRatio(int qtyRatio) {
			this.qtyRatio = qtyRatio;
		}
		public void setRebatchLoc(String rebatchLoc) {
			this.rebatchLoc = rebatchLoc;
		}
		public void setReferenceContId(int referenceContId) {
			this.referenceContId = referenceContId;
		}
		public void setSerialNumPattern(String serialNumPattern) {
			this.serialNumPattern = serialNumPattern;
		}
		public void setSerialNumType(int serialNumType) {
			this.serialNumType = serialNumType;
		}
		public void setShipToName(String shipToName) {
			this.shipToName = shipToName;
		}
		public void setTaskCode(String taskCode) {
			this.taskCode = taskCode;
		}
		/**
		 * Stores the given set itself; later changes the caller makes to it are seen here.
		 */
		public void setTaskDetailIds(Set<Integer> taskDetailIds) {
			this.taskDetailIds = taskDetailIds;
		}
		public void setTaskId(int taskId) {
			this.taskId = taskId;
		}
		public void setToLPN(String toLPN) {
			this.toLPN = toLPN;
		}
		public void setToLoc(String toLoc) {
			this.toLoc = toLoc;
		}
		public void setToZone(String toZone) {
			this.toZone = toZone;
		}
		public void setTotalQty(int totalQty) {
			this.totalQty = totalQty;
		}
		public void setTrackLPN(int trackLPN) {
			this.trackLPN = trackLPN;
		}
		public void setTrackSerialNum(int trackSerialNum) {
			this.trackSerialNum = trackSerialNum;
		}
		public void setUnitDesc(String unitDesc) {
			this.unitDesc = unitDesc;
		}
		/**
		 * Stores the list itself, so the same PackingUnit objects can also sit in a Packing and a
		 * change to one shows in both.
		 */
		public void setUnitList(List<Packing.PackingUnit> unitList) {
			this.unitList = unitList;
		}
		public void setVerifyItem(int verifyItem) {
			this.verifyItem = verifyItem;
		}
		public void setVerifyLocation(int verifyLocation) {
			this.verifyLocation = verifyLocation;
		}
		public void setVerifyLpn(int verifyLpn) {
			this.verifyLpn = verifyLpn;
		}
		public void setVerifyQuantity(int verifyQuantity) {
			this.verifyQuantity = verifyQuantity;
		}
		public void setWarehouseCode(String warehouseCode) {
			this.warehouseCode = warehouseCode;
		}
		
	}

	public String getCode() {
		return code;
	}

	/**
	 * Returns the held list rather than a copy, so removing rows from it changes this reply.
	 */
	public List<TaskLine> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * Boolean properties use the is prefix for their getters, so error and notify are read through
	 * isError and isNotify.
	 */
	public boolean isError() {
		return error;
	}

	public boolean isNotify() {
		return notify;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(List<TaskLine> data) {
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
}
