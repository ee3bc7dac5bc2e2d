/*
 * Holds a secondary sorting task as plain data. An envelope with code, error, msg and notify wraps
 * one TaskData, which carries the task code and id, a barcode map, a map of qrcode parse rule
 * lists and the TaskItem lines. Two getters differ from the rest: getBarcodes and getItems never
 * return null, while every other getter returns its field as stored. Each TaskItem keeps its
 * packing units as fenladex.xwms.hd.entity.Packing.PackingUnit, a different type from the
 * PackingUnit nested in SecondaryCheckingEntity.
 */
package fenladex.xwms.hd.entity.secondarySort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;
import fenladex.xwms.hd.entity.Packing.PackingUnit;

import unnamed.BaseEntity;

/**
 * 二次分拣任务实体
 */
public class SecondarySortTaskEntity extends BaseEntity {
	private String code;
	private boolean error;
	private String msg;
	private boolean notify;
	private TaskData data;
	
	public String getCode() {
		return code;
	}
	public TaskData getData() {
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
	public void setData(TaskData data) {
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
	
	public static class TaskData {
		private Map<String,List<BarcodeEntity>> barcodes; //条码转换表
		private List<TaskItem> items; //任务明细
		private Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap; //条码解析表
		private String taskCode; // 任务编码
		private int taskId;//任务ID
		
		public Map<String, List<BarcodeEntity>> getBarcodes() {
			// When the field is null, each call builds a fresh empty HashMap that is not stored,
			// so entries put into it are lost; only setBarcodes keeps a map here.
			return barcodes == null ? new HashMap<>() : barcodes;
		}
		public List<TaskItem> getItems() {
			// Same fallback for items: a null field yields a new empty ArrayList on each call, so
			// items added to it are lost, while a list that was set is returned as is and edits to
			// it stay.
			return items == null ? new ArrayList<>() : items;
		}
		public Map<String, List<QrcodeAnalyzeRulesEntity>> getQrcodeAnalyzeRuleMap() {
			// No fallback here, so this returns null until setQrcodeAnalyzeRuleMap is called,
			// unlike the two getters above.
			return qrcodeAnalyzeRuleMap;
		}
		public String getTaskCode() {
			return taskCode;
		}
		public int getTaskId() {
			return taskId;
		}
		public void setBarcodes(Map<String, List<BarcodeEntity>> barcodes) {
			this.barcodes = barcodes;
		}
		public void setItems(List<TaskItem> items) {
			this.items = items;
		}
		public void setQrcodeAnalyzeRuleMap(Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap) {
			this.qrcodeAnalyzeRuleMap = qrcodeAnalyzeRuleMap;
		}
		public void setTaskCode(String taskCode) {
			this.taskCode = taskCode;
		}
		public void setTaskId(int taskId) {
			this.taskId = taskId;
		}
		
		public static class TaskItem {
			private String audioFileName; // 语音名字
			private String backgroundColor; // 背景颜色
			private String companyCode; //商品货主
			private String displayAs; //展示名称
			private int groupIndex; //任务组
			private String itemCode; // 商品编码
			private String itemName; // 商品名字
			/**
			 * Kept apart from totalQty; nothing here subtracts one from the other or checks
			 * lackQty against totalQty.
			 */
			private int lackQty; // 缺货数量
			private String shipmentCode; // 出库单code
			/**
			 * ShipmentId and taskDetailId are long, while ShipmentsEntity.Shipment keeps its
			 * shipment id as a String and the SecondaryCheckingEntity header keeps one as an int.
			 */
			private long shipmentId; // 出库单id
			private long taskDetailId; // 任务明细id
			private int totalQty; // 商品数量
			/**
			 * May be null, since this getter has no empty-list fallback like getItems.
			 */
			private List<PackingUnit> unitList;// 包装单位

			public String getAudioFileName() {
				return audioFileName;
			}
			public String getBackgroundColor() {
				return backgroundColor;
			}
			public String getCompanyCode() {
				return companyCode;
			}
			public String getDisplayAs() {
				return displayAs;
			}
			public int getGroupIndex() {
				return groupIndex;
			}
			public String getItemCode() {
				return itemCode;
			}
			public String getItemName() {
				return itemName;
			}
			public int getLackQty() {
				return lackQty;
			}
			public String getShipmentCode() {
				return shipmentCode;
			}
			public long getShipmentId() {
				return shipmentId;
			}
			public long getTaskDetailId() {
				return taskDetailId;
			}
			public int getTotalQty() {
				return totalQty;
			}
			public List<PackingUnit> getUnitList() {
				return unitList;
			}
			public void setAudioFileName(String audioFileName) {
				this.audioFileName = audioFileName;
			}
			public void setBackgroundColor(String backgroundColor) {
				this.backgroundColor = backgroundColor;
			}
			public void setCompanyCode(String companyCode) {
				this.companyCode = companyCode;
			}
			public void setDisplayAs(String displayAs) {
				this.displayAs = displayAs;
			}
			public void setGroupIndex(int groupIndex) {
				this.groupIndex = groupIndex;
			}
			public void setItemCode(String itemCode) {
				this.itemCode = itemCode;
			}
			public void setItemName(String itemName) {
				this.itemName = itemName;
			}
			public void setLackQty(int lackQty) {
				this.lackQty = lackQty;
			}
			public void setShipmentCode(String shipmentCode) {
				this.shipmentCode = shipmentCode;
			}
			public void setShipmentId(long shipmentId) {
				this.shipmentId = shipmentId;
			}
			public void setTaskDetailId(long taskDetailId) {
				this.taskDetailId = taskDetailId;
			}
			public void setTotalQty(int totalQty) {
				this.totalQty = totalQty;
			}
			public void setUnitList(List<PackingUnit> unitList) {
				this.unitList = unitList;
			}
		}
	}
}
