/*
 * Holds a list of shipments for secondary sorting as plain data. It uses the same code, error, msg
 * and notify envelope, but data is a list of Shipment rather than a single object. Each Shipment
 * stores every field as a String, ids and sequence numbers included.
 */
package fenladex.xwms.hd.entity.secondarySort;

import java.util.List;

import unnamed.BaseEntity;

/**
 * 出库单列表实体
 * （二次分拣）
 */
public class ShipmentsEntity extends BaseEntity{
	private String code;
	/**
	 * Null until setData is called; the getter returns it as stored, with no empty-list fallback.
	 */
	private List<Shipment> data;
	private boolean error;
	private String msg;
	private boolean notify;
	
	public String getCode() {
		return code;
	}

	public List<Shipment> getData() {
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

	public void setData(List<Shipment> data) {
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

	public static class Shipment{
		private String shipmentCode;// 出库单code
		/**
		 * The id is a String here, while SecondarySortTaskEntity.TaskItem keeps shipmentId as a
		 * long, so matching the two needs a conversion.
		 */
		private String shipmentId;// 出库单ID
		private String storeCode;// 门店代码
		private String storeContSeq;// 门店容器序列号
		/**
		 * Stored as text, so String ordering compares characters and puts "10" before "9"; a
		 * numeric order needs parsing first.
		 */
		private String storeSeq;// 门店顺序
		private String taskCode;
		private String transContCode;// 运输容器码
		
		public String getShipmentCode() {
			return shipmentCode;
		}

		public String getShipmentId() {
			return shipmentId;
		}

		public String getStoreCode() {
			return storeCode;
		}

		public String getStoreContSeq() {
			return storeContSeq;
		}

		public String getStoreSeq() {
			return storeSeq;
		}

		public String getTaskCode() {
			return taskCode;
		}

		public String getTransContCode() {
			return transContCode;
		}

		public void setShipmentCode(String shipmentCode) {
			this.shipmentCode = shipmentCode;
		}

		public void setShipmentId(String shipmentId) {
			this.shipmentId = shipmentId;
		}

		public void setStoreCode(String storeCode) {
			this.storeCode = storeCode;
		}

		public void setStoreContSeq(String storeContSeq) {
			this.storeContSeq = storeContSeq;
		}

		public void setStoreSeq(String storeSeq) {
			this.storeSeq = storeSeq;
		}

		public void setTaskCode(String taskCode) {
			this.taskCode = taskCode;
		}

		public void setTransContCode(String transContCode) {
			this.transContCode = transContCode;
		}
		
	}
}
