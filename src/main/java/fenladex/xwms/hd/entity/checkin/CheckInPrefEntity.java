/*
 * Holds many configuration values, mostly ints plus a few strings, through getters and setters
 * that store and return them unchanged. The one exception is the quick-putaway company list. It is
 * stored as the raw comma-separated string given to setQuickPutawayCompanies. On first use,
 * getQuickPutawayCompanies splits it into a Set, caches it in the final set field and hands that
 * same object back on later calls. Because of that cache, the order of setter and getter calls
 * matters.
 */
package fenladex.xwms.hd.entity.checkin;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import unnamed.BaseEntity;

public class CheckInPrefEntity extends BaseEntity {

    private int allUsers;
    /**
     * The int values come back exactly as stored, with no range check. An unset one reads as 0,
     * the same as an explicit 0.
     */
    private int allowOverReceiving;
    private int allowOverReceivingQty;
    private int allowQuickPutaway;
    private int autoAssignLPN;
    private int autoLocate;
    private int checkItemSizeWeight;
    private int checkinByPiece;
    private String code;
    private int collectItemImage;
    private int consolidateReceiving;
    private int crossDock;
    private String defaultInventorySts;
    private String documentCode;
    private int groupPutaway;
    private int id;
    private int initMethod;
    private int isTakePhoto;
    private int itemImageCount;
    private int lpnReceiving;
    private int manuallyBuildLPN;
    private int mergeDuringCheckIn;
    private int mergeReceiving;
    private int mixCheckinByPiece;
    private String name;
    private int pieceConfirm;
    private String printUm;
    /**
     * Raw comma-separated text, read only by getQuickPutawayCompanies; nothing else in this class
     * parses it.
     */
    private String quickPutawayCompanies;
    /**
     * Kept as a single unparsed string, unlike quickPutawayCompanies, so any splitting is left to
     * the caller.
     */
    private String receiptTypes;
    private String receivingMethod;
    private String ruleAssignment;
    private int shelfLifeControl;
    private int showItemImage;
    private int showOpenQty;
    private int showReceiptDetail;
    private int useAsDefault;
    private int useQuickCheckIn;
    private String warehouseCode;
    /**
     * Cache for the parsed company codes, filled lazily by getQuickPutawayCompanies. Being final,
     * it is never replaced, only added to. The getter returns this very object, so a caller that
     * adds to or clears it changes what later calls see.
     */
    private final Set<String> set = new HashSet<>();

    public int getAllUsers() {
        return allUsers;
    }

    public int getAllowOverReceiving() {
        return allowOverReceiving;
    }

    public int getAllowOverReceivingQty() {
        return allowOverReceivingQty;
    }

    public int getAllowQuickPutaway() {
        return allowQuickPutaway;
    }

    public int getAutoAssignLPN() {
        return autoAssignLPN;
    }

    public int getAutoLocate() {
        return autoLocate;
    }

    public int getCheckItemSizeWeight() {
        return checkItemSizeWeight;
    }

    public int getCheckinByPiece() {
        return checkinByPiece;
    }

    public String getCode() {
        return code;
    }

    public int getCollectItemImage() {
        return collectItemImage;
    }

    public int getConsolidateReceiving() {
        return consolidateReceiving;
    }

    public int getCrossDock() {
        return crossDock;
    }

    public String getDefaultInventorySts() {
        return defaultInventorySts;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public int getGroupPutaway() {
        return groupPutaway;
    }

    public int getId() {
        return id;
    }

    public int getInitMethod() {
        return initMethod;
    }

    public int getIsTakePhoto() {
        return isTakePhoto;
    }

    public int getItemImageCount() {
        return itemImageCount;
    }

    public int getLpnReceiving() {
        return lpnReceiving;
    }

    public int getManuallyBuildLPN() {
        return manuallyBuildLPN;
    }

    public int getMergeDuringCheckIn() {
        return mergeDuringCheckIn;
    }

    public int getMergeReceiving() {
        return mergeReceiving;
    }

    public int getMixCheckinByPiece() {
        return mixCheckinByPiece;
    }

    public String getName() {
        return name;
    }

    public int getPieceConfirm() {
        return pieceConfirm;
    }

    public String getPrintUm() {
        return printUm;
    }

    /**
     * Returns the cached set if it holds anything, and otherwise parses quickPutawayCompanies into
     * it. For "C1,C2,C1" the result is {"C1","C2"}: duplicates collapse and the HashSet keeps no
     * order. The getter returns Set<String> while the setter takes a String, so the two do not
     * form a matching property pair.
     */
    public Set<String> getQuickPutawayCompanies() {
        // The cache is refilled only while it is empty, so once parsed, a later
        // setQuickPutawayCompanies call does not change the result. If the first parse gave
        // nothing, the next call tries again with the current string.
        if (set.isEmpty()) {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either one
            // gives back the still-empty set instead of calling split on null.
            if (TextUtils.isEmpty(quickPutawayCompanies)) return set;
            // split does no trimming: "A, B" yields "A" and " B", and "A,,B" adds an empty string
            // as a member. Trailing empty pieces, such as the one in "A,B,", are dropped by split.
            String[] array = quickPutawayCompanies.split(",");
            for (String s : array) {
                set.add(s);
            }
        }
        return set;
    }

    public String getReceiptTypes() {
        return receiptTypes;
    }

    public String getReceivingMethod() {
        return receivingMethod;
    }

    public String getRuleAssignment() {
        return ruleAssignment;
    }

    public int getShelfLifeControl() {
        return shelfLifeControl;
    }

    public int getShowItemImage() {
        return showItemImage;
    }

    public int getShowOpenQty() {
        return showOpenQty;
    }

    public int getShowReceiptDetail() {
        return showReceiptDetail;
    }

    public int getUseAsDefault() {
        return useAsDefault;
    }

    public int getUseQuickCheckIn() {
        return useQuickCheckIn;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setAllUsers(int allUsers) {
        this.allUsers = allUsers;
    }

    public void setAllowOverReceiving(int allowOverReceiving) {
        this.allowOverReceiving = allowOverReceiving;
    }

    public void setAllowOverReceivingQty(int allowOverReceivingQty) {
        this.allowOverReceivingQty = allowOverReceivingQty;
    }

    public void setAllowQuickPutaway(int allowQuickPutaway) {
        this.allowQuickPutaway = allowQuickPutaway;
    }

    public void setAutoAssignLPN(int autoAssignLPN) {
        this.autoAssignLPN = autoAssignLPN;
    }

    public void setAutoLocate(int autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setCheckItemSizeWeight(int checkItemSizeWeight) {
        this.checkItemSizeWeight = checkItemSizeWeight;
    }

    public void setCheckinByPiece(int checkinByPiece) {
        this.checkinByPiece = checkinByPiece;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectItemImage(int collectItemImage) {
        this.collectItemImage = collectItemImage;
    }

    public void setConsolidateReceiving(int consolidateReceiving) {
        this.consolidateReceiving = consolidateReceiving;
    }

    public void setCrossDock(int crossDock) {
        this.crossDock = crossDock;
    }

    public void setDefaultInventorySts(String defaultInventorySts) {
        this.defaultInventorySts = defaultInventorySts;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setGroupPutaway(int groupPutaway) {
        this.groupPutaway = groupPutaway;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitMethod(int initMethod) {
        this.initMethod = initMethod;
    }

    public void setIsTakePhoto(int isTakePhoto) {
        this.isTakePhoto = isTakePhoto;
    }

    public void setItemImageCount(int itemImageCount) {
        this.itemImageCount = itemImageCount;
    }

    public void setLpnReceiving(int lpnReceiving) {
        this.lpnReceiving = lpnReceiving;
    }

    public void setManuallyBuildLPN(int manuallyBuildLPN) {
        this.manuallyBuildLPN = manuallyBuildLPN;
    }

    public void setMergeDuringCheckIn(int mergeDuringCheckIn) {
        this.mergeDuringCheckIn = mergeDuringCheckIn;
    }

    public void setMergeReceiving(int mergeReceiving) {
        this.mergeReceiving = mergeReceiving;
    }

    public void setMixCheckinByPiece(int mixCheckinByPiece) {
        this.mixCheckinByPiece = mixCheckinByPiece;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPieceConfirm(int pieceConfirm) {
        this.pieceConfirm = pieceConfirm;
    }

    public void setPrintUm(String printUm) {
        this.printUm = printUm;
    }

    /**
     * Only replaces the raw string and does not clear the cached set. The new value therefore
     * takes effect in getQuickPutawayCompanies only while that set is still empty.
     */
    public void setQuickPutawayCompanies(String quickPutawayCompanies) {
        this.quickPutawayCompanies = quickPutawayCompanies;
    }

    public void setReceiptTypes(String receiptTypes) {
        this.receiptTypes = receiptTypes;
    }

    public void setReceivingMethod(String receivingMethod) {
        this.receivingMethod = receivingMethod;
    }

    public void setRuleAssignment(String ruleAssignment) {
        this.ruleAssignment = ruleAssignment;
    }

    public void setShelfLifeControl(int shelfLifeControl) {
        this.shelfLifeControl = shelfLifeControl;
    }

    public void setShowItemImage(int showItemImage) {
        this.showItemImage = showItemImage;
    }

    public void setShowOpenQty(int showOpenQty) {
        this.showOpenQty = showOpenQty;
    }

    public void setShowReceiptDetail(int showReceiptDetail) {
        this.showReceiptDetail = showReceiptDetail;
    }

    public void setUseAsDefault(int useAsDefault) {
        this.useAsDefault = useAsDefault;
    }

    public void setUseQuickCheckIn(int useQuickCheckIn) {
        this.useQuickCheckIn = useQuickCheckIn;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
