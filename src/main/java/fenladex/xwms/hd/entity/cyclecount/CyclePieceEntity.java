/*
 * Models one line of a cycle count: item, location, lot and attribute data, the system quantity,
 * and the quantities entered while counting. The case size csQty and the unit names um and eaUm
 * are resolved lazily from unitList, taking the unit coded "CS" as the case and the unit coded
 * "EA" as the each. Several methods repeat that lookup and store the result in those shared
 * fields, so later calls reuse it. Counted fields use -1 for "not counted yet", and
 * caculateEaAndCs turns a case count and an each count into a total in eaches. As a TypedItem, it
 * reports through getType the type set with type(int).
 */
package fenladex.xwms.hd.entity.cyclecount;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;

import fenladex.warehouse.handheld.ResourceIds.StringRes2;
import fenladex.xwms.hd.entity.ItemImgEntity;
import fenladex.xwms.hd.entity.Packing;
import fenladex.xwms.hd.entity.Packing.PackingUnit;

import unnamed.BaseEntity;
import unnamed.Strings;
import unnamed.TypedItem;

public class CyclePieceEntity extends BaseEntity implements TypedItem {
	private String agingDate;
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;
	private String attribute6;
	private String attribute7;
	private String attribute8;
	private String attributeName1;
	private String attributeName2;
	private String attributeName3;
	private String attributeName4;
	private String attributeName5;
	private String attributeName6;
	private String attributeName7;
	private String attributeName8;
	private String batch;
	private String companyCode;
	private String companyName;
	private int countDetailId;
	/**
	 * 系统上的数量
	 */
	private int sysQty = 0;
	/**
	 * -1 means nothing has been counted yet; countedQty() splits this value into cases and eaches
	 * for display.
	 */
	private int countedQty = -1;
	private String inventoryStsDesc = "";
	private int qtyRatio = 0;
	private String countId;
	private String eaUm;
	private String expirationDate;
	private int id = 0;
	private String inventorySts;
	private LinkedHashMap<String, String> itemAttrs;
	private String itemCode;
	private List<ItemImgEntity> itemImageList;
	private String itemName;
	private String locationCode;
	private String lot;
	private String lpn;
	private String manufactureDate;
	private int openQty;
	/**
	 * Cached position in itemImageList of the main image; -1 means getMainImg has not picked one
	 * yet.
	 */
	private int mainIndex = -1;
	private String packingCode;
	private List<Packing> packingList;
	private String parentLPN;
	private int quantity;
	private String round;
	private int totalQty;
	private String unitCode;
	private List<Packing.PackingUnit> unitList;
	private String um; // 箱规单位
	/**
	 * 0 means the case size is not resolved yet. The unit methods fill it from the "CS" entry in
	 * unitList, or with 1 when unitList is null or empty. It stays 0 when the list has units but
	 * none is coded "CS".
	 */
	private int csQty = 0;
	private int type = 0;
	/**
	 * countCsQty and countEaQty use -1 for "not entered"; caculateEaAndCs replaces either with 0
	 * once the other one has been entered.
	 */
	private int countCsQty = -1;
	private int countEaQty = -1;

	/**
	 * Returns the counted total in eaches, or sysQty when neither cases nor eaches were entered. A
	 * missing part is written back as 0, so after the first call the getters report 0 rather than
	 * -1. Example: countCsQty 3, countEaQty -1 and a case of 12 set countEaQty to 0 and return 3 *
	 * 12 + 0 = 36.
	 */
	public int caculateEaAndCs() {
		if (-1 == countCsQty && -1 == countEaQty) {
			return sysQty;
		}
		if (countEaQty == -1) {
			countEaQty = 0;
		}
	
		if (countCsQty==-1){
			countCsQty = 0;
		}
		
		// getCsQty falls back to 1 when unitList has no CS unit, so a case then counts as one
		// each.
		int csQty = getCsQty();
		int totalEaQty = countCsQty * csQty + countEaQty;
		return totalEaQty;
	}

	/**
	 * Formats sysQty as whole cases plus leftover eaches, resolving the case size first the same
	 * way the other unit methods do. Example: sysQty 25 with a case of 12 gives "2" + case unit +
	 * "1" + each unit, and 24 gives "2" + case unit + "0" + each unit. sysQty 5 gives only "5" +
	 * each unit, because the case part is skipped below one full case.
	 */
	public String convertUnit() {
		StringBuilder sb = new StringBuilder();

		if (0 == csQty) {
			if (null == unitList || 0 == unitList.size()) {
				// With no packing units at all, one each counts as one case, and the case name
				// falls back to the string looked up for StringRes2.cs.
				csQty = 1;
				um = Strings.getString(StringRes2.cs);
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("CS", aUnitList.getUnitCode())) {
						csQty = aUnitList.getUnitQty();
						um = aUnitList.getUnitName();
						break;
					}
				}
			}
		}

		// Still 0 here when unitList has entries but yields no nonzero CS quantity; the raw
		// quantity is then shown with whatever um holds.
		if (0 == csQty) {
			sb.append(sysQty);
			sb.append(um);
		} else {
			if (sysQty >= csQty) {
				sb.append(sysQty / csQty);
				sb.append(um);
			}
			if (sysQty % csQty != 0) {
				sb.append(sysQty % csQty);
				sb.append(getEaUm());
			} else {
				// Unlike countedQty(), a zero remainder is still printed as 0 eaches.
				sb.append(0);
				sb.append(getEaUm());
			}
		}
		return sb.toString();
	}

	/**
	 * Performs the same case split as convertUnit, but on countedQty. Each unit name is wrapped in
	 * parentheses, and nothing is printed for a zero remainder. Example with a case of 12: 25
	 * gives "2 (um) 1 (eaUm) ", 24 gives "2 (um) ", and 0 gives an empty string.
	 */
	public String countedQty() {
		StringBuilder sb = new StringBuilder();

		if (0 == csQty) {
			if (null == unitList || 0 == unitList.size()) {
				csQty = 1;
				um = Strings.getString(StringRes2.cs);
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("CS", aUnitList.getUnitCode())) {
						csQty = aUnitList.getUnitQty();
						um = aUnitList.getUnitName();
						break;
					}
				}
			}
		}

		if (0 == csQty) {
			sb.append(countedQty);
			sb.append(" (").append(um).append(") ");
		} else {
			if (countedQty >= csQty) {
				sb.append(countedQty / csQty);
				sb.append(" (");
				sb.append(um);
				sb.append(") ");
			}
			if (countedQty % csQty != 0) {
				sb.append(countedQty % csQty);
				sb.append(" (");
				sb.append(getEaUm());
				sb.append(") ");
			}
		}
		return sb.toString();
	}

	public String getAgingDate() {
		return agingDate;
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

	public String getAttributeName1() {
		return attributeName1;
	}

	public String getAttributeName2() {
		return attributeName2;
	}

	public String getAttributeName3() {
		return attributeName3;
	}

	public String getAttributeName4() {
		return attributeName4;
	}

	public String getAttributeName5() {
		return attributeName5;
	}

	public String getAttributeName6() {
		return attributeName6;
	}

	public String getAttributeName7() {
		return attributeName7;
	}

	public String getAttributeName8() {
		return attributeName8;
	}

	public String getBatch() {
		return batch;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getCountCsQty() {
		return countCsQty;
	}

	public int getCountDetailId() {
		return countDetailId;
	}

	public int getCountEaQty() {
		return countEaQty;
	}

	public String getCountId() {
		return countId;
	}

	public int getCountedQty() {
		return countedQty;
	}

	/**
	 * Resolves the case size like the formatters do, but returns as soon as the CS unit is found.
	 * When none is found it reports 1 without storing it, so the next call scans unitList again.
	 */
	public int getCsQty() {
		if (0 == csQty) {
			if (null == unitList || 0 == unitList.size()) {
				csQty = 1;
				um = Strings.getString(StringRes2.cs);
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("CS", aUnitList.getUnitCode())) {
						csQty = aUnitList.getUnitQty();
						um = aUnitList.getUnitName();
						return csQty;
					}
				}
			}
		}
		
		if(0==csQty){
			return 1;
		}
		return csQty;
	}

	/**
	 * Resolves the case unit name, and decides whether to look it up by checking whether um is
	 * empty, not whether csQty is 0; a match also overwrites csQty. When nothing fills um, both um
	 * and csQty are set to their defaults, so calling this can change the case size that the other
	 * methods then use.
	 */
	public String getCsUm() {
		if (TextUtils.isEmpty(um)) {
			if (null == unitList || 0 == unitList.size()) {
				csQty = 1;
				um = Strings.getString(StringRes2.cs);
				return um;
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("CS", aUnitList.getUnitCode())) {
						csQty = aUnitList.getUnitQty();
						um = aUnitList.getUnitName();
						return um;
					}
				}
			}
		}

		if (TextUtils.isEmpty(um)) {
			um = Strings.getString(StringRes2.cs);
			csQty = 1;
		}
		return um;
	}

	/**
	 * Takes the each unit name from the first unit coded EA, falling back to the string for
	 * StringRes2.ea. The result is stored in eaUm, so the lookup only runs while eaUm is empty.
	 */
	public String getEaUm() {
		if (TextUtils.isEmpty(eaUm)) {
			if (null == unitList || 0 == unitList.size()) {
				eaUm = Strings.getString(StringRes2.ea);
				return eaUm;
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("EA", aUnitList.getUnitCode())) {
						eaUm = aUnitList.getUnitName();
						return eaUm;
					}
				}
			}
		}

		if (TextUtils.isEmpty(eaUm)) {
			eaUm = Strings.getString(StringRes2.ea);
		}
		return eaUm;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public int getId() {
		return id;
	}

	public String getInventorySts() {
		return inventorySts;
	}

	public String getInventoryStsDesc() {
		return inventoryStsDesc;
	}

	public LinkedHashMap<String, String> getItemAttrs() {
		return itemAttrs;
	}

	public String getItemCode() {
		return itemCode;
	}

	public List<ItemImgEntity> getItemImageList() {
		return itemImageList;
	}

	public String getItemName() {
		return itemName;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public String getLot() {
		return lot;
	}

	public String getLpn() {
		return lpn;
	}

	/**
	 * Returns null when there are no images. Otherwise it returns the image at the cached
	 * mainIndex if one is set, else the first image whose getAsMain() is 1, else the last image,
	 * and it caches whichever index it picks. An index preset through setMainIndex is used as
	 * given.
	 */
	public ItemImgEntity getMainImg() {
		if (null == itemImageList || 0 == itemImageList.size()) {
			return null;
		} else {
			if (-1 != mainIndex) {
				return itemImageList.get(mainIndex);
			}

			for (int i = 0; i < itemImageList.size(); i++) {
				if (1 == itemImageList.get(i).getAsMain()) {
					mainIndex = i;
					return itemImageList.get(i);
				}
			}

			mainIndex = itemImageList.size() - 1;
			return itemImageList.get(itemImageList.size() - 1);
		}
	}

	public int getMainIndex() {
		return mainIndex;
	}

	public String getManufactureDate() {
		return manufactureDate;
	}

	public int getOpenQty() {
		return openQty;
	}

	public String getPackingCode() {
		return packingCode;
	}

	public List<Packing> getPackingList() {
		return packingList;
	}

	public String getParentLPN() {
		return parentLPN;
	}

	public int getQtyRatio() {
		return qtyRatio;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getRound() {
		return round;
	}

	public int getSysQty() {
		return sysQty;
	}

	public int getTotalQty() {
		return totalQty;
	}

	@Override
	public int getType() {
		return type;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public List<Packing.PackingUnit> getUnitList() {
		return unitList;
	}

	public void setAgingDate(String agingDate) {
		this.agingDate = agingDate;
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

	public void setAttributeName1(String attributeName1) {
		this.attributeName1 = attributeName1;
	}

	public void setAttributeName2(String attributeName2) {
		this.attributeName2 = attributeName2;
	}

	public void setAttributeName3(String attributeName3) {
		this.attributeName3 = attributeName3;
	}

	public void setAttributeName4(String attributeName4) {
		this.attributeName4 = attributeName4;
	}

	public void setAttributeName5(String attributeName5) {
		this.attributeName5 = attributeName5;
	}

	public void setAttributeName6(String attributeName6) {
		this.attributeName6 = attributeName6;
	}

	public void setAttributeName7(String attributeName7) {
		this.attributeName7 = attributeName7;
	}

	public void setAttributeName8(String attributeName8) {
		this.attributeName8 = attributeName8;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCountCsQty(int countCsQty) {
		this.countCsQty = countCsQty;
	}

	public void setCountDetailId(int countDetailId) {
		this.countDetailId = countDetailId;
	}

	public void setCountEaQty(int countEaQty) {
		this.countEaQty = countEaQty;
	}

	public void setCountId(String countId) {
		this.countId = countId;
	}

	public void setCountedQty(int countedQty) {
		this.countedQty = countedQty;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInventorySts(String inventorySts) {
		this.inventorySts = inventorySts;
	}

	public void setInventoryStsDesc(String inventoryStsDesc) {
		this.inventoryStsDesc = inventoryStsDesc;
	}

	public void setItemAttrs(LinkedHashMap<String, String> itemAttrs) {
		this.itemAttrs = itemAttrs;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemImageList(List<ItemImgEntity> itemImageList) {
		this.itemImageList = itemImageList;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public void setMainIndex(int mainIndex) {
		this.mainIndex = mainIndex;
	}

	public void setManufactureDate(String manufactureDate) {
		this.manufactureDate = manufactureDate;
	}

	public void setOpenQty(int openQty) {
		this.openQty = openQty;
	}

	public void setPackingCode(String packingCode) {
		this.packingCode = packingCode;
	}

	public void setPackingList(List<Packing> packingList) {
		this.packingList = packingList;
	}

	public void setParentLPN(String parentLPN) {
		this.parentLPN = parentLPN;
	}

	public void setQtyRatio(int qtyRatio) {
		this.qtyRatio = qtyRatio;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public void setSysQty(int sysQty) {
		this.sysQty = sysQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public void setUnitList(List<Packing.PackingUnit> unitList) {
		this.unitList = unitList;
	}

	/**
	 * Returns how many whole cases sysQty fills and drops the remainder: sysQty 25 with a case of
	 * 12 gives 2. When unitList has units but no CS unit, it returns sysQty unchanged. When there
	 * are no units at all, the case size is 1, so the result is also sysQty.
	 */
	public int sysToCsCase() {

		if (0 == csQty) {
			if (null == unitList || 0 == unitList.size()) {
				csQty = 1;
				um = Strings.getString(StringRes2.cs);
			} else {
				for (PackingUnit aUnitList : unitList) {
					if (Strings.areEqual("CS", aUnitList.getUnitCode())) {
						csQty = aUnitList.getUnitQty();
						um = aUnitList.getUnitName();
						break;
					}
				}
			}
		}

		if (0 == csQty) {
			return sysQty;
		}

		return sysQty / csQty;
	}

	/**
	 * Sets the value getType() reports for TypedItem; this is not a bean setter.
	 */
	public void type(int type) {
		this.type = type;
	}
}
