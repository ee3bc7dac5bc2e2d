/*
 * Holds one receipt item lookup result as plain data. An outer object carries error and notify
 * flags, a message string and a code string beside a single SkuDetail payload. SkuDetail holds
 * lists of StatusItem and PackingInfo, and each PackingInfo holds a list of UnitInfo entries.
 * Every member declared here is a field with a plain getter and, apart from idsValues, a setter,
 * so nothing is computed, validated or converted and no call order is required. Lists go in and
 * out by reference, so callers share them with the object.
 */
package fenladex.xwms.hd.entity.receiptHD;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEntity;

/**
 * Adds only the envelope fields and the payload to what BaseEntity provides. A new instance reads
 * as error false, notify false, msg and code null and data null until the setters run.
 */
public class ReceiptSkuDetailEntity extends BaseEntity {

	/**
	 * The flag is stored independently of data, so an instance can report an error and still carry
	 * a payload. Readers must check both rather than infer one from the other.
	 */
	private boolean error;

	private boolean notify;

	private String msg;

	private String code;

	/**
	 * Stays null until setData is called, so a chained read such as getData().getItemCode() throws
	 * NullPointerException on an instance whose payload was never set.
	 */
	private SkuDetail data;

	/**
	 * The boolean getters use the "is" prefix, so bean-convention tools see the properties as
	 * "error" and "notify", matching the setter names.
	 */
	public boolean isError() {
		return error;
	}

	public boolean isNotify() {
		return notify;
	}

	public String getMsg() {
		return msg;
	}

	public String getCode() {
		return code;
	}

	public SkuDetail getData() {
		return data;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Stores the given reference as is, without copying, so later changes made to that SkuDetail
	 * by the caller show through this getter as well.
	 */
	public void setData(SkuDetail data) {
		this.data = data;
	}

	/**
	 * Declared static, so instances are built without an outer ReceiptSkuDetailEntity and can be
	 * shared or reused between envelopes. The class keeps no cross-field rule, so related values
	 * such as the several quantity fields can disagree unless callers keep them in step.
	 */
	public static class SkuDetail {

		/**
		 * The only collection here that starts non-null, and no setter replaces it. Callers add or
		 * remove entries through the list returned by getIdsValues. The elements are boxed Long
		 * arrays, so any slot may be null, and unboxing one into a long throws
		 * NullPointerException.
		 */
		private List<Long[]> idsValues = new ArrayList<>();

		private String companyCode;

		private String warehouseCode;

		private String packingCode;

		/**
		 * Primitive long, so an unset ratio reads as 0 rather than null. A caller that divides by
		 * it must guard against zero, because long division by 0 throws ArithmeticException.
		 */
		private long qtyRatio;

		/**
		 * Boxed Long, unlike the primitive quantity fields around it, so null can mark a value
		 * that was never supplied. For example, getAuxiliaryQty returns null on a fresh object
		 * while getPlQty returns 0.
		 */
		private Long auxiliaryQty;

		private String auxiliaryUnitCode;

		/**
		 * Also boxed. Writing long q = getBasicQty() unboxes automatically and throws
		 * NullPointerException when the field was never set, so test for null first.
		 */
		private Long basicQty;

		private String itemCode;

		private String itemName;

		private String inventorySts;

		/**
		 * Together with csQty, tempQty, openQty and totalQty, this is a separate primitive long
		 * with no derivation between them in this class. Each one reads 0 until its own setter is
		 * called.
		 */
		private long plQty;

		/**
		 * The numbered pattern, active and readOnly fields (1 to 8) are stored side by side with
		 * no code tying each pattern to its flags. Renumbering one group without the others leaves
		 * them mismatched.
		 */
		private String pattern1;

		private String pattern2;

		private String pattern3;

		/**
		 * The *Active and *ReadOnly fields are ints rather than booleans and accept any value,
		 * since nothing here limits them to 0 or 1. Every one of them reads 0 until set.
		 */
		private int lotActive;

		private int readOnly1;

		private int readOnly2;

		private int readOnly3;

		private String lot;

		private String attributeTemplateCode;

		private String snTemplateCode;

		private String imageId;

		private String thumbImageId;

		private long receiptId;

		private String receiptCode;

		/**
		 * Starts null, unlike idsValues, so iterating it on a payload that never received a list
		 * throws NullPointerException. Nothing here relates its StatusItem entries to the single
		 * inventorySts string.
		 */
		private List<StatusItem> inventoryStsList;

		private String plDesc;

		private long totalQty;

		/**
		 * Stored as a double, so decimal weights are approximate. For example, 0.1 + 0.2 evaluates
		 * to 0.30000000000000004, so summed weights should be compared with a tolerance.
		 */
		private double unitWeight;

		/**
		 * The three sides and unitVolume are independent ints, and nothing derives the volume from
		 * the sides. A caller multiplying the sides as ints can overflow: 2000 * 2000 * 1000 =
		 * 4,000,000,000 exceeds 2,147,483,647, so widen to long before multiplying.
		 */
		private int unitWidth;

		private int unitHeight;

		private int unitLength;

		private int unitVolume;

		private int preImportSerialNum;

		private long csQty;

		private String csDesc;

		private long tempQty;

		private long openQty;

		private String unitDesc;

		/**
		 * Null until setPackingList is called, like inventoryStsList. Nothing checks that the
		 * packingCode of any entry equals the packingCode field above.
		 */
		private List<PackingInfo> packingList;

		/**
		 * BigDecimal keeps scale, so equals treats 1.0 and 1.00 as different while compareTo
		 * returns 0 for them. Compare quantities with compareTo, and expect null when the value
		 * was never set.
		 */
		private BigDecimal sapRemainingQty;

		/**
		 * umren and umrez are kept as Strings, so any numeric use needs parsing by the caller, and
		 * a null or non-numeric value fails at that point rather than here.
		 */
		private String umren;

		private String umrez;

		/**
		 * The batch fields follow the same shape as the lot fields: an int active flag, an int
		 * read-only flag, a pattern string and the value itself. None of them constrains the
		 * others.
		 */
		private int batchActive;

		private String batchPattern;

		private String pattern4;

		private int readOnly4;

		private String batch;

		private String pattern5;

		private int active5;

		private int readOnly5;

		private int readOnly6;

		private String pattern6;

		private int active6;

		private String pattern7;

		private int active7;

		private int readOnly7;

		private int active8;

		private int readOnly8;

		private String pattern8;

		/**
		 * An int status with no range check. Any value, including negatives, is stored as given.
		 */
		private int iqcStatus;

		private int recordItemSizeWeight;

		private String attribute4;

		private String attribute5;

		private String defaultAttribute1;

		private String attribute1;

		private String attribute2;

		private String attribute3;

		/**
		 * Primitive long, so an unset id reads as 0, the same as receiptId. A caller cannot tell
		 * "never set" from an actual 0 by reading it.
		 */
		private long id;

		private String attribute6;

		private String attribute7;

		private int shelfLifeControl;

		private int active4;

		/**
		 * daysToExpire, goodShelfLife and shelfLifeControl are plain ints. No date arithmetic is
		 * performed here, so none of them is checked against manufactureDate or expirationDate.
		 */
		private int daysToExpire;

		private int expirationDateReadOnly;

		/**
		 * Dates are kept as Strings beside their own *Pattern strings and are never parsed here,
		 * so a value that does not match its pattern is stored without complaint.
		 */
		private String manufactureDate;

		private int goodShelfLife;

		/**
		 * expirationDate is not derived from manufactureDate plus any shelf-life field. The two
		 * are set independently and may contradict each other.
		 */
		private String expirationDate;

		private int manufactureDateActive;

		private int lotReadOnly;

		/**
		 * Paired with expirationDate only by name. The pattern is returned verbatim for callers
		 * that parse or format the date themselves.
		 */
		private String expirationDatePattern;

		private String agingDatePattern;

		private int expirationDateActive;

		private int manufactureDateReadOnly;

		private String lotPattern;

		private String manufactureDatePattern;

		private int batchReadOnly;

		private String attribute8;

		private int active1;

		private int active2;

		private int active3;

		private String attributeName2;

		/**
		 * agingDate follows the same string-plus-pattern arrangement, with agingDateActive and
		 * agingDateReadOnly as separate int flags.
		 */
		private String agingDate;

		private String attributeName3;

		private String attributeName4;

		private String attributeName5;

		private String attributeName6;

		private String attributeName7;

		private String attributeName8;

		/**
		 * attributeName1 to attributeName8 sit apart from attribute1 to attribute8. Nothing links
		 * a name to its value, so the numbering is the only pairing between them.
		 */
		private String attributeName1;

		/**
		 * trackSerialNum and trackLPN are int flags like the others, with no range check and a
		 * default of 0.
		 */
		private int trackSerialNum;

		private int agingDateActive;

		private int agingDateReadOnly;

		private int trackLPN;

		private String itemCategory1;

		/**
		 * Returns the live internal list rather than a copy, so add, remove and clear change this
		 * object directly. This is the only way to populate idsValues.
		 */
		public List<Long[]> getIdsValues() {
			return idsValues;
		}

		public String getCompanyCode() {
			return companyCode;
		}

		public String getWarehouseCode() {
			return warehouseCode;
		}

		public String getPackingCode() {
			return packingCode;
		}

		public long getQtyRatio() {
			return qtyRatio;
		}

		/**
		 * May return null. See the field.
		 */
		public Long getAuxiliaryQty() {
			return auxiliaryQty;
		}

		public String getAuxiliaryUnitCode() {
			return auxiliaryUnitCode;
		}

		public Long getBasicQty() {
			return basicQty;
		}

		public String getItemCode() {
			return itemCode;
		}

		public String getItemName() {
			return itemName;
		}

		public String getInventorySts() {
			return inventorySts;
		}

		public long getPlQty() {
			return plQty;
		}

		public String getPattern1() {
			return pattern1;
		}

		public String getPattern2() {
			return pattern2;
		}

		public String getPattern3() {
			return pattern3;
		}

		public int getLotActive() {
			return lotActive;
		}

		public int getReadOnly1() {
			return readOnly1;
		}

		public int getReadOnly2() {
			return readOnly2;
		}

		public int getReadOnly3() {
			return readOnly3;
		}

		public String getLot() {
			return lot;
		}

		public String getAttributeTemplateCode() {
			return attributeTemplateCode;
		}

		public String getSnTemplateCode() {
			return snTemplateCode;
		}

		public String getImageId() {
			return imageId;
		}

		public String getThumbImageId() {
			return thumbImageId;
		}

		public long getReceiptId() {
			return receiptId;
		}

		public String getReceiptCode() {
			return receiptCode;
		}

		/**
		 * Returns the stored reference, which may be null or a list shared with whoever passed it
		 * to the setter.
		 */
		public List<StatusItem> getInventoryStsList() {
			return inventoryStsList;
		}

		public String getPlDesc() {
			return plDesc;
		}

		public long getTotalQty() {
			return totalQty;
		}

		public double getUnitWeight() {
			return unitWeight;
		}

		public int getUnitWidth() {
			return unitWidth;
		}

		public int getUnitHeight() {
			return unitHeight;
		}

		public int getUnitLength() {
			return unitLength;
		}

		public int getUnitVolume() {
			return unitVolume;
		}

		public int getPreImportSerialNum() {
			return preImportSerialNum;
		}

		public long getCsQty() {
			return csQty;
		}

		public String getCsDesc() {
			return csDesc;
		}

		public long getTempQty() {
			return tempQty;
		}

		public long getOpenQty() {
			return openQty;
		}

		public String getUnitDesc() {
			return unitDesc;
		}

		/**
		 * Same sharing rule as getInventoryStsList. Changes made to the returned list change this
		 * payload.
		 */
		public List<PackingInfo> getPackingList() {
			return packingList;
		}

		public BigDecimal getSapRemainingQty() {
			return sapRemainingQty;
		}

		public String getUmren() {
			return umren;
		}

		public String getUmrez() {
			return umrez;
		}

		public int getBatchActive() {
			return batchActive;
		}

		public String getBatchPattern() {
			return batchPattern;
		}

		public String getPattern4() {
			return pattern4;
		}

		public int getReadOnly4() {
			return readOnly4;
		}

		public String getBatch() {
			return batch;
		}

		public String getPattern5() {
			return pattern5;
		}

		public int getActive5() {
			return active5;
		}

		public int getReadOnly5() {
			return readOnly5;
		}

		public int getReadOnly6() {
			return readOnly6;
		}

		public String getPattern6() {
			return pattern6;
		}

		public int getActive6() {
			return active6;
		}

		public String getPattern7() {
			return pattern7;
		}

		public int getActive7() {
			return active7;
		}

		public int getReadOnly7() {
			return readOnly7;
		}

		public int getActive8() {
			return active8;
		}

		public int getReadOnly8() {
			return readOnly8;
		}

		public String getPattern8() {
			return pattern8;
		}

		public int getIqcStatus() {
			return iqcStatus;
		}

		public int getRecordItemSizeWeight() {
			return recordItemSizeWeight;
		}

		public String getAttribute4() {
			return attribute4;
		}

		public String getAttribute5() {
			return attribute5;
		}

		public String getDefaultAttribute1() {
			return defaultAttribute1;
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

		public long getId() {
			return id;
		}

		public String getAttribute6() {
			return attribute6;
		}

		public String getAttribute7() {
			return attribute7;
		}

		public int getShelfLifeControl() {
			return shelfLifeControl;
		}

		public int getActive4() {
			return active4;
		}

		public int getDaysToExpire() {
			return daysToExpire;
		}

		public int getExpirationDateReadOnly() {
			return expirationDateReadOnly;
		}

		public String getManufactureDate() {
			return manufactureDate;
		}

		public int getGoodShelfLife() {
			return goodShelfLife;
		}

		public String getExpirationDate() {
			return expirationDate;
		}

		public int getManufactureDateActive() {
			return manufactureDateActive;
		}

		public int getLotReadOnly() {
			return lotReadOnly;
		}

		public String getExpirationDatePattern() {
			return expirationDatePattern;
		}

		public String getAgingDatePattern() {
			return agingDatePattern;
		}

		public int getExpirationDateActive() {
			return expirationDateActive;
		}

		public int getManufactureDateReadOnly() {
			return manufactureDateReadOnly;
		}

		public String getLotPattern() {
			return lotPattern;
		}

		public String getManufactureDatePattern() {
			return manufactureDatePattern;
		}

		public int getBatchReadOnly() {
			return batchReadOnly;
		}

		public String getAttribute8() {
			return attribute8;
		}

		public int getActive1() {
			return active1;
		}

		public int getActive2() {
			return active2;
		}

		public int getActive3() {
			return active3;
		}

		public String getAttributeName2() {
			return attributeName2;
		}

		public String getAgingDate() {
			return agingDate;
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

		public String getAttributeName1() {
			return attributeName1;
		}

		public int getTrackSerialNum() {
			return trackSerialNum;
		}

		public int getAgingDateActive() {
			return agingDateActive;
		}

		public int getAgingDateReadOnly() {
			return agingDateReadOnly;
		}

		public int getTrackLPN() {
			return trackLPN;
		}

		public String getItemCategory1() {
			return itemCategory1;
		}

		/**
		 * Setters start here and cover every field except idsValues, each storing its argument
		 * unchanged, with no null check or copy.
		 */
		public void setCompanyCode(String companyCode) {
			this.companyCode = companyCode;
		}

		public void setWarehouseCode(String warehouseCode) {
			this.warehouseCode = warehouseCode;
		}

		public void setPackingCode(String packingCode) {
			this.packingCode = packingCode;
		}

		public void setQtyRatio(long qtyRatio) {
			this.qtyRatio = qtyRatio;
		}

		public void setAuxiliaryQty(Long auxiliaryQty) {
			this.auxiliaryQty = auxiliaryQty;
		}

		public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
			this.auxiliaryUnitCode = auxiliaryUnitCode;
		}

		public void setBasicQty(Long basicQty) {
			this.basicQty = basicQty;
		}

		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public void setInventorySts(String inventorySts) {
			this.inventorySts = inventorySts;
		}

		public void setPlQty(long plQty) {
			this.plQty = plQty;
		}

		public void setPattern1(String pattern1) {
			this.pattern1 = pattern1;
		}

		public void setPattern2(String pattern2) {
			this.pattern2 = pattern2;
		}

		public void setPattern3(String pattern3) {
			this.pattern3 = pattern3;
		}

		public void setLotActive(int lotActive) {
			this.lotActive = lotActive;
		}

		public void setReadOnly1(int readOnly1) {
			this.readOnly1 = readOnly1;
		}

		public void setReadOnly2(int readOnly2) {
			this.readOnly2 = readOnly2;
		}

		public void setReadOnly3(int readOnly3) {
			this.readOnly3 = readOnly3;
		}

		public void setLot(String lot) {
			this.lot = lot;
		}

		public void setAttributeTemplateCode(String attributeTemplateCode) {
			this.attributeTemplateCode = attributeTemplateCode;
		}

		public void setSnTemplateCode(String snTemplateCode) {
			this.snTemplateCode = snTemplateCode;
		}

		public void setImageId(String imageId) {
			this.imageId = imageId;
		}

		public void setThumbImageId(String thumbImageId) {
			this.thumbImageId = thumbImageId;
		}

		public void setReceiptId(long receiptId) {
			this.receiptId = receiptId;
		}

		public void setReceiptCode(String receiptCode) {
			this.receiptCode = receiptCode;
		}

		/**
		 * Keeps the caller's list itself, so later changes the caller makes to that list are seen
		 * through getInventoryStsList.
		 */
		public void setInventoryStsList(List<StatusItem> inventoryStsList) {
			this.inventoryStsList = inventoryStsList;
		}

		public void setPlDesc(String plDesc) {
			this.plDesc = plDesc;
		}

		public void setTotalQty(long totalQty) {
			this.totalQty = totalQty;
		}

		public void setUnitWeight(double unitWeight) {
			this.unitWeight = unitWeight;
		}

		public void setUnitWidth(int unitWidth) {
			this.unitWidth = unitWidth;
		}

		public void setUnitHeight(int unitHeight) {
			this.unitHeight = unitHeight;
		}

		public void setUnitLength(int unitLength) {
			this.unitLength = unitLength;
		}

		public void setUnitVolume(int unitVolume) {
			this.unitVolume = unitVolume;
		}

		public void setPreImportSerialNum(int preImportSerialNum) {
			this.preImportSerialNum = preImportSerialNum;
		}

		public void setCsQty(long csQty) {
			this.csQty = csQty;
		}

		public void setCsDesc(String csDesc) {
			this.csDesc = csDesc;
		}

		public void setTempQty(long tempQty) {
			this.tempQty = tempQty;
		}

		public void setOpenQty(long openQty) {
			this.openQty = openQty;
		}

		public void setUnitDesc(String unitDesc) {
			this.unitDesc = unitDesc;
		}

		/**
		 * Stores the reference without copying. Passing null puts the field back to its initial
		 * state.
		 */
		public void setPackingList(List<PackingInfo> packingList) {
			this.packingList = packingList;
		}

		/**
		 * Accepts null, and keeps whatever scale the given BigDecimal carries.
		 */
		public void setSapRemainingQty(BigDecimal sapRemainingQty) {
			this.sapRemainingQty = sapRemainingQty;
		}

		public void setUmren(String umren) {
			this.umren = umren;
		}

		public void setUmrez(String umrez) {
			this.umrez = umrez;
		}

		public void setBatchActive(int batchActive) {
			this.batchActive = batchActive;
		}

		public void setBatchPattern(String batchPattern) {
			this.batchPattern = batchPattern;
		}

		public void setPattern4(String pattern4) {
			this.pattern4 = pattern4;
		}

		public void setReadOnly4(int readOnly4) {
			this.readOnly4 = readOnly4;
		}

		public void setBatch(String batch) {
			this.batch = batch;
		}

		public void setPattern5(String pattern5) {
			this.pattern5 = pattern5;
		}

		public void setActive5(int active5) {
			this.active5 = active5;
		}

		public void setReadOnly5(int readOnly5) {
			this.readOnly5 = readOnly5;
		}

		public void setReadOnly6(int readOnly6) {
			this.readOnly6 = readOnly6;
		}

		public void setPattern6(String pattern6) {
			this.pattern6 = pattern6;
		}

		public void setActive6(int active6) {
			this.active6 = active6;
		}

		public void setPattern7(String pattern7) {
			this.pattern7 = pattern7;
		}

		public void setActive7(int active7) {
			this.active7 = active7;
		}

		public void setReadOnly7(int readOnly7) {
			this.readOnly7 = readOnly7;
		}

		public void setActive8(int active8) {
			this.active8 = active8;
		}

		public void setReadOnly8(int readOnly8) {
			this.readOnly8 = readOnly8;
		}

		public void setPattern8(String pattern8) {
			this.pattern8 = pattern8;
		}

		public void setIqcStatus(int iqcStatus) {
			this.iqcStatus = iqcStatus;
		}

		public void setRecordItemSizeWeight(int recordItemSizeWeight) {
			this.recordItemSizeWeight = recordItemSizeWeight;
		}

		public void setAttribute4(String attribute4) {
			this.attribute4 = attribute4;
		}

		public void setAttribute5(String attribute5) {
			this.attribute5 = attribute5;
		}

		public void setDefaultAttribute1(String defaultAttribute1) {
			this.defaultAttribute1 = defaultAttribute1;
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

		public void setId(long id) {
			this.id = id;
		}

		public void setAttribute6(String attribute6) {
			this.attribute6 = attribute6;
		}

		public void setAttribute7(String attribute7) {
			this.attribute7 = attribute7;
		}

		public void setShelfLifeControl(int shelfLifeControl) {
			this.shelfLifeControl = shelfLifeControl;
		}

		public void setActive4(int active4) {
			this.active4 = active4;
		}

		public void setDaysToExpire(int daysToExpire) {
			this.daysToExpire = daysToExpire;
		}

		public void setExpirationDateReadOnly(int expirationDateReadOnly) {
			this.expirationDateReadOnly = expirationDateReadOnly;
		}

		public void setManufactureDate(String manufactureDate) {
			this.manufactureDate = manufactureDate;
		}

		public void setGoodShelfLife(int goodShelfLife) {
			this.goodShelfLife = goodShelfLife;
		}

		public void setExpirationDate(String expirationDate) {
			this.expirationDate = expirationDate;
		}

		public void setManufactureDateActive(int manufactureDateActive) {
			this.manufactureDateActive = manufactureDateActive;
		}

		public void setLotReadOnly(int lotReadOnly) {
			this.lotReadOnly = lotReadOnly;
		}

		public void setExpirationDatePattern(String expirationDatePattern) {
			this.expirationDatePattern = expirationDatePattern;
		}

		public void setAgingDatePattern(String agingDatePattern) {
			this.agingDatePattern = agingDatePattern;
		}

		public void setExpirationDateActive(int expirationDateActive) {
			this.expirationDateActive = expirationDateActive;
		}

		public void setManufactureDateReadOnly(int manufactureDateReadOnly) {
			this.manufactureDateReadOnly = manufactureDateReadOnly;
		}

		public void setLotPattern(String lotPattern) {
			this.lotPattern = lotPattern;
		}

		public void setManufactureDatePattern(String manufactureDatePattern) {
			this.manufactureDatePattern = manufactureDatePattern;
		}

		public void setBatchReadOnly(int batchReadOnly) {
			this.batchReadOnly = batchReadOnly;
		}

		public void setAttribute8(String attribute8) {
			this.attribute8 = attribute8;
		}

		public void setActive1(int active1) {
			this.active1 = active1;
		}

		public void setActive2(int active2) {
			this.active2 = active2;
		}

		public void setActive3(int active3) {
			this.active3 = active3;
		}

		public void setAttributeName2(String attributeName2) {
			this.attributeName2 = attributeName2;
		}

		public void setAgingDate(String agingDate) {
			this.agingDate = agingDate;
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

		public void setAttributeName1(String attributeName1) {
			this.attributeName1 = attributeName1;
		}

		public void setTrackSerialNum(int trackSerialNum) {
			this.trackSerialNum = trackSerialNum;
		}

		public void setAgingDateActive(int agingDateActive) {
			this.agingDateActive = agingDateActive;
		}

		public void setAgingDateReadOnly(int agingDateReadOnly) {
			this.agingDateReadOnly = agingDateReadOnly;
		}

		public void setTrackLPN(int trackLPN) {
			this.trackLPN = trackLPN;
		}

		public void setItemCategory1(String itemCategory1) {
			this.itemCategory1 = itemCategory1;
		}

		/**
		 * Pairs an identifier string with a description string. Nothing enforces uniqueness of
		 * identifiers within inventoryStsList, so duplicates are kept as given.
		 */
		public static class StatusItem {

			private String description;

			private String identifier;

			public String getDescription() {
				return description;
			}

			public String getIdentifier() {
				return identifier;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setIdentifier(String identifier) {
				this.identifier = identifier;
			}
		}

		/**
		 * One packaging entry: a code, a display name and its list of units. Declared static
		 * inside SkuDetail, so it is created without an enclosing instance.
		 */
		public static class PackingInfo {

			private String packingCode;

			private String packingName;

			/**
			 * Null until setUnitList is called, so code walking packingList and then unitList must
			 * check both levels for null.
			 */
			private List<UnitInfo> unitList;

			public String getPackingCode() {
				return packingCode;
			}

			public String getPackingName() {
				return packingName;
			}

			/**
			 * Returns the stored list itself, not a copy.
			 */
			public List<UnitInfo> getUnitList() {
				return unitList;
			}

			public void setPackingCode(String packingCode) {
				this.packingCode = packingCode;
			}

			public void setPackingName(String packingName) {
				this.packingName = packingName;
			}

			/**
			 * Stores the given list by reference.
			 */
			public void setUnitList(List<UnitInfo> unitList) {
				this.unitList = unitList;
			}

			/**
			 * One unit inside a packaging entry, with a numerator and a denominator kept as
			 * separate longs. No conversion is computed here.
			 */
			public static class UnitInfo {

				private String auxiliaryUnitCode;

				/**
				 * Defaults to 0. A caller dividing conversionNumerator by it with long arithmetic
				 * gets an ArithmeticException at 0, and loses the remainder otherwise: 7 / 2
				 * yields 3.
				 */
				private long conversionDenominator;

				private long conversionNumerator;

				/**
				 * Primitive boolean, so an entry whose flag was never set reads as false.
				 */
				private boolean split;

				private String unitCode;

				private String unitName;

				private long unitQty;

				public String getAuxiliaryUnitCode() {
					return auxiliaryUnitCode;
				}

				public long getConversionDenominator() {
					return conversionDenominator;
				}

				public long getConversionNumerator() {
					return conversionNumerator;
				}

				public String getUnitCode() {
					return unitCode;
				}

				public String getUnitName() {
					return unitName;
				}

				public long getUnitQty() {
					return unitQty;
				}

				/**
				 * Uses the "is" prefix, so bean-style tools expose this as the property "split".
				 */
				public boolean isSplit() {
					return split;
				}

				public void setAuxiliaryUnitCode(String auxiliaryUnitCode) {
					this.auxiliaryUnitCode = auxiliaryUnitCode;
				}

				/**
				 * Stores any value, including 0 or negatives. Checking it before dividing is left
				 * to the caller.
				 */
				public void setConversionDenominator(long conversionDenominator) {
					this.conversionDenominator = conversionDenominator;
				}

				public void setConversionNumerator(long conversionNumerator) {
					this.conversionNumerator = conversionNumerator;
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

				/**
				 * Stores the value as given. Nothing checks it against the numerator, the
				 * denominator or any quantity on the enclosing SkuDetail.
				 */
				public void setUnitQty(long unitQty) {
					this.unitQty = unitQty;
				}
			}
		}
	}
}
