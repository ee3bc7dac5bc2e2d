/*
 * Holds a cycle-count group result: a status code, a message, error and notify flags, and a list
 * of CycleGroupSummary rows. Each row gives a group number, a count, and minimum and maximum
 * location codes. Both classes only store values.
 */
package fenladex.xwms.hd.entity.cyclecount;

import java.util.List;

import unnamed.BaseEntity;

public class CycleGroupEntity extends BaseEntity {

	private String code;
	private List<CycleGroupSummary> data;
	private boolean error;
	private String msg;
	private boolean notify;

	public String getCode() {
		return code;
	}

	public List<CycleGroupSummary> getData() {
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

	public void setData(List<CycleGroupSummary> data) {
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

	public static class CycleGroupSummary {

		/**
		 * Kept as a string, so any numeric use needs parsing by the caller.
		 */
		private String count;
		/**
		 * Unlike the other fields, countId has no accessors and is read and written directly as a
		 * public field.
		 */
		public String countId;
		private String groupNum;
		private String maxLocationCode;
		private String minLocationCode;

		public String getCount() {
			return count;
		}

		public String getGroupNum() {
			return groupNum;
		}

		public String getMaxLocationCode() {
			return maxLocationCode;
		}

		public String getMinLocationCode() {
			return minLocationCode;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setGroupNum(String groupNum) {
			this.groupNum = groupNum;
		}

		public void setMaxLocationCode(String maxLocationCode) {
			this.maxLocationCode = maxLocationCode;
		}

		public void setMinLocationCode(String minLocationCode) {
			this.minLocationCode = minLocationCode;
		}
	}
}
