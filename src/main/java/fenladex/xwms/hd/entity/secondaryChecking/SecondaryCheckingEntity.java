/*
 * Holds the result of a secondary check as plain data. An outer envelope carries a code, an error
 * flag, a message, a notify flag and one CheckingData payload. CheckingData groups a barcode
 * table, a list of container detail lines, one container header and a list of qrcode parse rules,
 * and each detail line can carry a PackingCode with its own list of units. The types have only
 * getters and setters, so no field is checked, derived or kept in step with another. Every getter
 * returns the stored reference itself, so a caller that edits a returned list or map edits this
 * entity.
 */
package fenladex.xwms.hd.entity.secondaryChecking;

import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;

import unnamed.BaseEntity;

/**
 * 二次复核实体类
 */
public class SecondaryCheckingEntity extends BaseEntity {
	/**
	 * Any string is accepted, including null, and no code in this class reads or compares it.
	 */
	private String code;
	/**
	 * Defaults to false, but nothing ties it to data, which stays null until setData is called, so
	 * a false flag does not guarantee a payload.
	 */
	private boolean error;
	private String msg;
	/**
	 * Independent of error: each flag has its own setter, so both can be true or both false at
	 * once.
	 */
	private boolean notify;
	/**
	 * Null until setData is called; the getter does not substitute an empty CheckingData, unlike
	 * the fallback getters in SecondarySortTaskEntity.TaskData.
	 */
	private CheckingData data;
	
	public String getCode() {
		return code;
	}
	public CheckingData getData() {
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
	public void setData(CheckingData data) {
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
	 * Static nested, so it can be built and filled without an outer instance; all four fields
	 * start null and their getters return them as stored, with no empty-collection fallback.
	 */
	public static class CheckingData {
		// barcodeTable
		private Map<String,List<BarcodeEntity>> barcodes;
		//商品明细
		private List<ContainerDetail> containerDetails;
		 // 小车头信息
		private ContainerHeader containerHeader;
		// 条码解析表 
		private List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules;
		
		/**
		 * Returns the map itself; each key maps to a list of BarcodeEntity, and a key that is not
		 * present gives null from get rather than an empty list.
		 */
		public Map<String, List<BarcodeEntity>> getBarcodes() {
			return barcodes;
		}
		public List<ContainerDetail> getContainerDetails() {
			return containerDetails;
		}
		public ContainerHeader getContainerHeader() {
			return containerHeader;
		}
		public List<QrcodeAnalyzeRulesEntity> getQrcodeAnalyzeRules() {
			return qrcodeAnalyzeRules;
		}
		public void setBarcodes(Map<String, List<BarcodeEntity>> barcodes) {
			this.barcodes = barcodes;
		}
		public void setContainerDetails(List<ContainerDetail> containerDetails) {
			this.containerDetails = containerDetails;
		}
		public void setContainerHeader(ContainerHeader containerHeader) {
			this.containerHeader = containerHeader;
		}
		public void setQrcodeAnalyzeRules(List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules) {
			this.qrcodeAnalyzeRules = qrcodeAnalyzeRules;
		}
		
		/**
		 * A CheckingData holds one header but a list of details; the ids here are int, so an id
		 * that was never set reads as 0 rather than null.
		 */
		public static class ContainerHeader {
			private String containerCode; // 所属容器码
			private int containerId; // 容器ID
			private String containerType; // 容器类型
			/**
			 * The start time is kept as text with no parsing or format check, so any string, or
			 * null, is stored as given.
			 */
			private String secondOqcStartAt; // 二次复核开始时间
			private int shipmentId;// 出库单id
			
			public String getContainerCode() {
				return containerCode;
			}
			public int getContainerId() {
				return containerId;
			}
			public String getContainerType() {
				return containerType;
			}
			public String getSecondOqcStartAt() {
				return secondOqcStartAt;
			}
			public int getShipmentId() {
				return shipmentId;
			}
			public void setContainerCode(String containerCode) {
				this.containerCode = containerCode;
			}
			public void setContainerId(int containerId) {
				this.containerId = containerId;
			}
			public void setContainerType(String containerType) {
				this.containerType = containerType;
			}
			public void setSecondOqcStartAt(String secondOqcStartAt) {
				this.secondOqcStartAt = secondOqcStartAt;
			}
			public void setShipmentId(int shipmentId) {
				this.shipmentId = shipmentId;
			}
		}
		
		/**
		 * Int fields default to 0 and strings to null until set, and the int fields such as
		 * checkingMethod, serialNumType, trackSerialNum and preImportSerialNum are stored as given
		 * with no range check.
		 */
		public static class ContainerDetail {
			 private int checkingMethod; // 复核方式
			 private String companyCode; // 货主
			 private int id;// 商品明细id
			 private String inventorySts; // 库存状态
			 private String itemCode; // 商品代码
			 private String itemName; // 商品名字
			 private String originalPickLoc; // 原始拣货仓位
			 /**
			  * May be null; a detail with no packing code has no units to read, so a reader must
			  * check before calling getUnits.
			  */
			 private PackingCode packingCode; // 装箱码
			 private int preImportSerialNum;
			 private int qtyRatio; // 换算比
			 private int quantity; // 商品数量
			 /**
			  * Quantity and scannedQty are separate ints; nothing here stops scannedQty from going
			  * past quantity, and no remaining count is derived from them.
			  */
			 private int scannedQty; // 已扫描数量
			 private int serialNumType;
			 private int trackSerialNum;
			 
			public int getCheckingMethod() {
				return checkingMethod;
			}
			public String getCompanyCode() {
				return companyCode;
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
			public String getOriginalPickLoc() {
				return originalPickLoc;
			}
			public PackingCode getPackingCode() {
				return packingCode;
			}
			public int getPreImportSerialNum() {
				return preImportSerialNum;
			}
			public int getQtyRatio() {
				return qtyRatio;
			}
			public int getQuantity() {
				return quantity;
			}
			public int getScannedQty() {
				return scannedQty;
			}
			public int getSerialNumType() {
				return serialNumType;
			}
			public int getTrackSerialNum() {
				return trackSerialNum;
			}
			public void setCheckingMethod(int checkingMethod) {
				this.checkingMethod = checkingMethod;
			}
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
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
			public void setOriginalPickLoc(String originalPickLoc) {
				this.originalPickLoc = originalPickLoc;
			}
			public void setPackingCode(PackingCode packingCode) {
				this.packingCode = packingCode;
			}
			public void setPreImportSerialNum(int preImportSerialNum) {
				this.preImportSerialNum = preImportSerialNum;
			}
			public void setQtyRatio(int qtyRatio) {
				this.qtyRatio = qtyRatio;
			}
			public void setQuantity(int quantity) {
				this.quantity = quantity;
			}
			public void setScannedQty(int scannedQty) {
				this.scannedQty = scannedQty;
			}
			public void setSerialNumType(int serialNumType) {
				this.serialNumType = serialNumType;
			}
			public void setTrackSerialNum(int trackSerialNum) {
				this.trackSerialNum = trackSerialNum;
			}
			
			/**
			 * Pairs an id and label with its list of units; this PackingUnit is the nested type
			 * below, not the fenladex.xwms.hd.entity.Packing.PackingUnit that
			 * SecondarySortTaskEntity uses.
			 */
			public static class PackingCode {
				private String id;
				private String label;
				private List<PackingUnit> units;

				public String getId() {
					return id;
				}
				public String getLabel() {
					return label;
				}
				public List<PackingUnit> getUnits() {
					return units;
				}
				public void setId(String id) {
					this.id = id;
				}
				public void setLabel(String label) {
					this.label = label;
				}
				public void setUnits(List<PackingUnit> units) {
					this.units = units;
				}
				
				public static class PackingUnit {
					private String id;
					private String label;
					private String unitName;
					/**
					 * Stored as an int with no check, so a zero or negative count is kept as
					 * given.
					 */
					private int unitQty;
					
					public String getId() {
						return id;
					}
					public String getLabel() {
						return label;
					}
					public String getUnitName() {
						return unitName;
					}
					public int getUnitQty() {
						return unitQty;
					}
					public void setId(String id) {
						this.id = id;
					}
					public void setLabel(String label) {
						this.label = label;
					}
					public void setUnitName(String unitName) {
						this.unitName = unitName;
					}
					public void setUnitQty(int unitQty) {
						this.unitQty = unitQty;
					}
					
					
				}
			}
		}
		
	}
}
