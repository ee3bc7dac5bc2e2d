/*
 * Holds a cycle-count code result: a status code, a message, error and notify flags, and a list of
 * CycleCodeRecord entries. Each record carries one code with its id, master code, created and
 * closed times, and warehouse and customer signs. Both classes only store values; callers fill
 * them through the setters and read them back through the getters.
 */
package fenladex.xwms.hd.entity.cyclecount;

import java.util.List;

import unnamed.BaseEntity;

public class CycleCodeEntity extends BaseEntity {

	private String code;
	/**
	 * May be null when never set; the getter returns the same list object that was passed to
	 * setData, so changes made through either reference show in both.
	 */
	private List<CycleCodeRecord> data;
	private boolean error;
	private String msg;
	private boolean notify;

	public String getCode() {
		return code;
	}

	public List<CycleCodeRecord> getData() {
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

	public void setData(List<CycleCodeRecord> data) {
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
	 * Static nested, so records can be created without an enclosing CycleCodeEntity; the created
	 * and closed times stay plain strings and nothing here parses them.
	 */
	public static class CycleCodeRecord {

		private String closedAt;
		private String code;
		private String created;
		private String customerSign;
		private String id;
		private String masterCode;
		private String warehouseSign;

		public String getClosedAt() {
			return closedAt;
		}

		public String getCode() {
			return code;
		}

		public String getCreated() {
			return created;
		}

		public String getCustomerSign() {
			return customerSign;
		}

		public String getId() {
			return id;
		}

		public String getMasterCode() {
			return masterCode;
		}

		public String getWarehouseSign() {
			return warehouseSign;
		}

		public void setClosedAt(String closedAt) {
			this.closedAt = closedAt;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCreated(String created) {
			this.created = created;
		}

		public void setCustomerSign(String customerSign) {
			this.customerSign = customerSign;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMasterCode(String masterCode) {
			this.masterCode = masterCode;
		}

		public void setWarehouseSign(String warehouseSign) {
			this.warehouseSign = warehouseSign;
		}
	}
}
