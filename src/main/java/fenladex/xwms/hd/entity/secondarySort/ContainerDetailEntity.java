/*
 * Holds the container detail used in secondary sorting as plain data. An envelope with code,
 * error, msg and notify fields wraps one SortData payload. SortData carries a task code and id, a
 * barcode map whose lists hold ItemConversion entries, the Item lines shown for display and the
 * transport container codes. Only getters and setters exist, each returning the stored reference,
 * so nothing is defaulted, checked or derived.
 */
package fenladex.xwms.hd.entity.secondarySort;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

/**
 * 二次分拣小车容器详情
 */
public class ContainerDetailEntity extends BaseEntity {
	private String code;
	/**
	 * Null until setData is called; isError does not guard it, so a reader must check both the
	 * flag and this field.
	 */
	private SortData data;
	private boolean error;
	private String msg;
	private boolean notify;
	public String getCode() {
		return code;
	}
	public SortData getData() {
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
	public void setData(SortData data) {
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
	
	
	public static class SortData {
		/**
		 * Keys map to ItemConversion lists, not to BarcodeEntity lists as in the other entities; a
		 * key that is not present gives null from get.
		 */
		private Map<String,List<ItemConversion>> barcodes;	// 条码转换表
		private List<Item> items;							// 商品清单  (展示)
		private String taskCode; 							//任务code
		private int taskId; 								//任务ID
		private List<TransContCode> transContCodes; 		//运输容器码信息
		
		public Map<String, List<ItemConversion>> getBarcodes() {
			return barcodes;
		}
		public List<Item> getItems() {
			return items;
		}
		public String getTaskCode() {
			return taskCode;
		}
		public int getTaskId() {
			return taskId;
		}
		public List<TransContCode> getTransContCodes() {
			return transContCodes;
		}
		public void setBarcodes(Map<String, List<ItemConversion>> barcodes) {
			this.barcodes = barcodes;
		}
		public void setItems(List<Item> items) {
			this.items = items;
		}
		public void setTaskCode(String taskCode) {
			this.taskCode = taskCode;
		}
		public void setTaskId(int taskId) {
			this.taskId = taskId;
		}
		public void setTransContCodes(List<TransContCode> transContCodes) {
			this.transContCodes = transContCodes;
		}
		
		/**
		 * Only an id and a label, both strings, with no field pointing back to the Item lines.
		 */
		public static class TransContCode {
			private String id;
			private String label;
			public String getId() {
				return id;
			}
			public String getLabel() {
				return label;
			}
			public void setId(String id) {
				this.id = id;
			}
			public void setLabel(String label) {
				this.label = label;
			}

			
		}
		
		public static class Item {
			private String companyCode; // 货主
			private String itemCode; // 商品编码
			private String itemName; // 商品名称
			private String storeCode; // 门店信息
			/**
			 * StoreSeq is an int here but a String in ShipmentsEntity.Shipment, so comparing the
			 * two needs a conversion.
			 */
			private int storeSeq;  // 门店顺序
			private int totalQty; //数量
			/**
			 * Kept as a plain string; nothing here ties it to an entry in transContCodes, and
			 * neither type holds a reference to the other.
			 */
			private String transContCode;  // 运输容器码
			public String getCompanyCode() {
				return companyCode;
			}
			public String getItemCode() {
				return itemCode;
			}
			public String getItemName() {
				return itemName;
			}
			public String getStoreCode() {
				return storeCode;
			}
			public int getStoreSeq() {
				return storeSeq;
			}
			public int getTotalQty() {
				return totalQty;
			}
			public String getTransContCode() {
				return transContCode;
			}
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}
			public void setItemCode(String itemCode) {
				this.itemCode = itemCode;
			}
			public void setItemName(String itemName) {
				this.itemName = itemName;
			}
			public void setStoreCode(String storeCode) {
				this.storeCode = storeCode;
			}
			public void setStoreSeq(int storeSeq) {
				this.storeSeq = storeSeq;
			}
			public void setTotalQty(int totalQty) {
				this.totalQty = totalQty;
			}
			public void setTransContCode(String transContCode) {
				this.transContCode = transContCode;
			}
			
		}
		
		public static class ItemConversion {
			private String companyCode; // 货主
			/**
			 * Stored as given with no check for zero or negative values, and nothing here combines
			 * it with Item.totalQty.
			 */
			private int conversionQty; // 转换数量
			private int id;
			private String itemCode; // 商品编码
			private String itemName; // 商品名称
			private String quantityUM; // 单位
			public String getCompanyCode() {
				return companyCode;
			}
			public int getConversionQty() {
				return conversionQty;
			}
			public int getId() {
				return id;
			}
			public String getItemCode() {
				return itemCode;
			}
			public String getItemName() {
				return itemName;
			}
			public String getQuantityUM() {
				return quantityUM;
			}
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}
			public void setConversionQty(int conversionQty) {
				this.conversionQty = conversionQty;
			}
			public void setId(int id) {
				this.id = id;
			}
			public void setItemCode(String itemCode) {
				this.itemCode = itemCode;
			}
			public void setItemName(String itemName) {
				this.itemName = itemName;
			}
			public void setQuantityUM(String quantityUM) {
				this.quantityUM = quantityUM;
			}
			
		}
	}
}
