/*
 * Carries one serial-number lookup row as a company code, an id, an item code and a sub-unit code
 * with its sub-unit and actual quantities, all read and written through plain accessors with no
 * checks.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * 查询序列号关联的商品
 *
 */
public class SerialQueryEntity extends BaseEntity {

	private String companyCode;
	
	/**
	 * id is a boxed Integer and can stay null until set, while the int quantities start at 0.
	 */
	private Integer id;
	
	private String itemCode;
	
	/**
	 * 子件码
	 */
	private String unitCode;
	
	/**
	 * 子件数量
	 */
	private int unitQty;
	
	/**
	 * 实际数量
	 */
	private int actualQty;

	public int getActualQty() {
		return actualQty;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public Integer getId() {
		return id;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public int getUnitQty() {
		return unitQty;
	}

	public void setActualQty(int actualQty) {
		this.actualQty = actualQty;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public void setUnitQty(int unitQty) {
		this.unitQty = unitQty;
	}
	
	
}
