/*
 * Central table of relative endpoint paths for the warehouse client, grouped by workflow into
 * nested holders, each with a shared INSTANCE, string constants and sometimes getters for them. A
 * few builders splice ids, codes or query values into a path. The pick and replenishment builders
 * also read global state: the current user through the service locator, the current warehouse from
 * the main screen and the selected company from the company screen. The server address sits in one
 * mutable static field apart from the paths, and no path here begins with a slash.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.pick.CompanyActivity;
import fenladex.xwms.hd.entity.UserEntity;
import fenladex.xwms.hd.entity.WareHouseEntity;
import fenladex.xwms.hd.entity.pick.CompanyListEntity;
import fenladex.xwms.hd.entity.pick.PickTaskEntity;
import fenladex.xwms.hd.entity.pick.TaskListEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Besides the nested groups, the outer holder carries the server address and three item lookup
 * paths, each of which also has a getter.
 */
public final class ApiPaths {
    /**
     * Shared instance used to reach the instance getters below, such as getServerUrl and
     * getItemAndTemplatePath.
     */
    @NonNull
    public static final ApiPaths INSTANCE = new ApiPaths();

    /**
     * Server address shared by all callers through this static field. It is public and non-final,
     * so it can be replaced directly or through the setter, and every reader sees the latest
     * value.
     */
    @NonNull
    public static String serverUrl = "";

    @NonNull
    public final String getServerUrl() {
        return serverUrl;
    }

    /**
     * Replaces the shared server address for every caller. A null argument is rejected with an
     * exception before the field changes, so this route never stores null.
     */
    public final void setServerUrl(@NonNull String serverUrl) {
        Intrinsics.checkNotNullParameter(serverUrl, "<set-?>");
        ApiPaths.serverUrl = serverUrl;
    }

    /**
     * Static, unlike the neighbouring getters, so callers reach it without INSTANCE. It returns
     * the same text as QueryPaths.quickFindPath, but that is a separate constant.
     */
    @NonNull
    public static final String getQuickFindPath() {
        return ApiPaths.quickFindPath;
    }

    @NonNull
    public final String getItemAndTemplatePath() {
        return ApiPaths.itemAndTemplatePath;
    }

    @NonNull
    public final String getUnitCodesPath() {
        return ApiPaths.unitCodesPath;
    }

    /**
     * Repeated verbatim in QueryPaths. Changing one of the two constants does not change the
     * other.
     */
    @NonNull
    public static final String quickFindPath = "api/quickFind/query";

    /**
     * The item configuration lookups share the wms/config/item prefix, and this one and
     * unitCodesPath differ only in their final segment.
     */
    @NonNull
    public static final String itemAndTemplatePath = "wms/config/item/getItemAndTemplate";

    @NonNull
    public static final String unitCodesPath = "wms/config/item/findUnitCodesForSelect";

    /**
     * Cancel-order paths fall into two families: the first three sit under cancelOrder and the
     * rest under cancelOrderGroup. All are fixed strings with no builders.
     */
    public static final class CancelOrderPaths {
        @NonNull
        public static final CancelOrderPaths INSTANCE = new CancelOrderPaths();

        @NonNull
        public static final String inventoryAdjustPath = "wms/rf/cancelOrder/inventoryAdjust";

        @NonNull
        public static final String recomLocDataPath = "wms/rf/cancelOrder/findRecomLocData";

        @NonNull
        public static final String itemByCodePath = "wms/rf/cancelOrder/findItemByCode";

        @NonNull
        public static final String checkItemCodePath = "wms/rf/cancelOrderGroup/checkItemCode";

        @NonNull
        public static final String confirmTransferOrderPath = "wms/rf/cancelOrderGroup/confirmTransferOrder";

        @NonNull
        public static final String locatePath = "wms/rf/cancelOrderGroup/locate";

        @NonNull
        public static final String transOrderDetailPath = "wms/rf/cancelOrderGroup/getTransOrderDetail";
    }

    /**
     * Check-in and putaway paths drawn from three server prefixes: wms/rf, wms/tm and wms/inbound.
     * Every field named with rf points under wms/rf/checkIn, and findContainersByIdsPath does too
     * without the prefix. The static builders below fill ids or codes into a path.
     */
    public static final class CheckInPaths {
        @NonNull
        public static final CheckInPaths INSTANCE = new CheckInPaths();

        @NonNull
        public static final String findContainersByIdsPath = "wms/rf/checkIn/findContainersByIds";

        @NonNull
        public static final String rfQuickPutawayPath = "wms/rf/checkIn/quickPutaway";

        @NonNull
        public static final String unClosedContainersPath = "wms/tm/receiving/findUnClosedContainers";

        @NonNull
        public static final String prefPath = "wms/tm/checkIn/pref";

        @NonNull
        public static final String receiptPath = "wms/tm/receiving/getReceipt";

        /**
         * Differs from rfConfirmPath only in the tm versus rf segment, so the two address
         * different endpoints.
         */
        @NonNull
        public static final String confirmPath = "wms/tm/checkIn/confirm";

        @NonNull
        public static final String receiptInContainerPath = "wms/tm/receiving/getReceiptInContainer";

        @NonNull
        public static final String rfReceiptHeaderPath = "wms/rf/checkIn/receiptHeader";

        @NonNull
        public static final String rfReceiptNoPath = "wms/rf/checkIn/receiptNo";

        @NonNull
        public static final String rfForceClosePath = "wms/rf/checkIn/forceClose";

        @NonNull
        public static final String rfItemInformationPath = "wms/rf/checkIn/itemInformation";

        /**
         * Ends in an id query key with no value, so on its own it is incomplete and the id has to
         * be appended. Example: with id 7 the full path is wms/rf/checkIn/receiptDetailPart?id=7.
         */
        @NonNull
        public static final String rfReceiptDetailPartPath = "wms/rf/checkIn/receiptDetailPart?id=";

        @NonNull
        public static final String rfQrcodeAnalyzeRulesPath = "wms/rf/checkIn/findQrcodeAnalyzeRules";

        @NonNull
        public static final String rfReceiptPath = "wms/rf/checkIn/getReceipt";

        /**
         * Ends in a slash, so an identifier appended to it becomes the last path segment.
         * rfLpnReceiptContainerPath below has the same shape.
         */
        @NonNull
        public static final String rfReceiptDetailPath = "wms/rf/checkIn/getReceiptDetail/";

        @NonNull
        public static final String rfLpnReceiptContainerPath = "wms/rf/checkIn/getLpnReceiptContainer/";

        @NonNull
        public static final String rfConfirmPath = "wms/rf/checkIn/confirm";

        @NonNull
        public static final String rfBatchConfirmPath = "wms/rf/checkIn/batchConfirm";

        @NonNull
        public static final String rfCheckPreImportSerialNumberPath = "wms/rf/checkIn/checkPreImportSerialNumber";

        @NonNull
        public static final String rfGroupCartPath = "wms/rf/checkIn/groupCart";

        @NonNull
        public static final String rfUpdateItemPath = "wms/rf/checkIn/updateItem";

        @NonNull
        public static final String rfItemImageInfoPath = "wms/rf/checkIn/getItemImageInfo";

        @NonNull
        public static final String rfUploadItemImagePath = "wms/rf/checkIn/uploadItemImage";

        @NonNull
        public static final String cancelCheckInPath = "wms/tm/receiving/cancelCheckIn";

        @NonNull
        public static final String quickPutawayPath = "wms/tm/putaway/quickPutaway";

        @NonNull
        public static final String quickPutawayShortPath = "wms/tm/putaway/quickPutawayShort";

        /**
         * The only check-in path under wms/inbound. The others sit under wms/rf or wms/tm.
         */
        @NonNull
        public static final String unlocatePath = "wms/inbound/checkIn/unlocate";

        /**
         * Puts the same id into both the path and the id query key. Example: id 42 gives
         * wms/tm/checkIn/getReceiptDetail/42?id=42. The id is concatenated as given, after the
         * check has rejected null.
         */
        @NonNull
        public static final String buildReceiptDetailPath(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return "wms/tm/checkIn/getReceiptDetail/" + id + "?id=" + id;
        }

        /**
         * The instance getters in this class return the static constants unchanged and are reached
         * through INSTANCE. The builders are static.
         */
        @NonNull
        public final String getCancelCheckInPath() {
            return CheckInPaths.cancelCheckInPath;
        }

        /**
         * Appends the id as the final segment. Example: id 9 gives wms/tm/receiving/container/9.
         * buildReceivingContainerPath below produces the identical string for the same id.
         */
        @NonNull
        public static final String buildContainerPath(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return "wms/tm/receiving/container/" + id;
        }

        @NonNull
        public final String getQuickPutawayPath() {
            return CheckInPaths.quickPutawayPath;
        }

        /**
         * Puts the code into the lpn query key. Example: code L100 gives
         * wms/tm/putaway/getReceiptContainerByLpn?lpn=L100.
         */
        @NonNull
        public static final String buildReceiptContainerByLpnPath(@NonNull String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            return "wms/tm/putaway/getReceiptContainerByLpn?lpn=" + code;
        }

        @NonNull
        public final String getQuickPutawayShortPath() {
            return CheckInPaths.quickPutawayShortPath;
        }

        @NonNull
        public final String getUnlocatePath() {
            return CheckInPaths.unlocatePath;
        }

        /**
         * Joins the same prefix to the id as buildContainerPath does, so both return equal strings
         * for every id.
         */
        @NonNull
        public static final String buildReceivingContainerPath(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            return "wms/tm/receiving/container/" + id;
        }
    }

    /**
     * App-level paths. The first five end in a slash and act as stems for a trailing segment. The
     * last two end in a named segment.
     */
    public static final class AppPaths {
        @NonNull
        public static final AppPaths INSTANCE = new AppPaths();

        @NonNull
        public static final String showNavPath = "wms/rf/nav/show/";

        @NonNull
        public static final String userPath = "rest/cbt/ttx_user/";

        @NonNull
        public static final String apkDownloadPath = "wms/rf/apk/download/";

        @NonNull
        public static final String apkFileDownloadPath = "mongo/file/download/apk/";

        @NonNull
        public static final String fileByIdPath = "mongo/file/id/";

        /**
         * Follows the wms/config_value/group/key shape, which the config paths in
         * FilteringSelectPaths also use.
         */
        @NonNull
        public static final String imageServerConfigPath = "wms/config_value/INTERFACE/IMAGE_SERVER_CONFIG";

        /**
         * Starts with api/, like the quick-find path and two login paths. Most other paths start
         * with wms, rest or mongo.
         */
        @NonNull
        public static final String checkDateTimePath = "api/wms/rf/apk/checkDateTime";
    }

    /**
     * Cage and staging paths in two families, wms/rf/cage and wms/rf/stage. Some names recur in
     * both (getCageByCode, removeFromCage, putToCage); where a name recurs, the stage-prefixed
     * field holds the staging endpoint.
     */
    public static final class CagePaths {
        @NonNull
        public static final CagePaths INSTANCE = new CagePaths();

        @NonNull
        public static final String closeCagePath = "wms/rf/cage/close";

        @NonNull
        public static final String getCageByCodePath = "wms/rf/cage/getCageByCode";

        @NonNull
        public static final String checkContainerCodePath = "wms/rf/stage/checkContainerCode";

        @NonNull
        public static final String containerStagePath = "wms/rf/stage/containerStage";

        @NonNull
        public static final String stageGetCageByCodePath = "wms/rf/stage/getCageByCode";

        @NonNull
        public static final String checkCageCodePath = "wms/rf/stage/checkCageCode";

        @NonNull
        public static final String removeFromCagePath = "wms/rf/cage/removeFromCage";

        @NonNull
        public static final String putToCagePath = "wms/rf/cage/putToCage";

        @NonNull
        public static final String stageRemoveFromCagePath = "wms/rf/stage/removeFromCage";

        @NonNull
        public static final String stagePutToCagePath = "wms/rf/stage/putToCage";

        @NonNull
        public static final String cageMergePath = "wms/rf/stage/cageMerge";

        @NonNull
        public static final String cageStagePath = "wms/rf/stage/cageStage";

        @NonNull
        public static final String transContMergePath = "wms/rf/stage/transContMerge";
    }

    /**
     * Load paths for the carrier select list, reading a load, and adding to or removing from it.
     * All are fixed strings under wms/rf/load.
     */
    public static final class LoadPaths {
        @NonNull
        public static final LoadPaths INSTANCE = new LoadPaths();

        @NonNull
        public static final String carrierSelectPath = "wms/rf/load/getCarrierSelect";

        @NonNull
        public static final String loadPath = "wms/rf/load/getLoad";

        @NonNull
        public static final String addToLoadPath = "wms/rf/load/addToLoad";

        @NonNull
        public static final String removeFromLoadPath = "wms/rf/load/removeFromLoad";
    }

    public static final class ParcelPaths {
        @NonNull
        public static final ParcelPaths INSTANCE = new ParcelPaths();

        @NonNull
        public static final String receiveParcelPath = "wms/rf/parcel/receive";
    }

    public static final class PackPaths {
        @NonNull
        public static final PackPaths INSTANCE = new PackPaths();

        @NonNull
        public static final String confirmPackPath = "wms/rf/pack/confirm";
    }

    /**
     * Quick-shipment paths, all under wms/rf/quickShipment and all fixed strings.
     */
    public static final class QuickShipmentPaths {
        @NonNull
        public static final QuickShipmentPaths INSTANCE = new QuickShipmentPaths();

        @NonNull
        public static final String quickShipmentDetailPath = "wms/rf/quickShipment/getShipmentDetail";

        @NonNull
        public static final String inventoryByDetailIdPath = "wms/rf/quickShipment/getInventoryByDetailId";

        @NonNull
        public static final String confirmQuickShipByDetailPath = "wms/rf/quickShipment/confirmQuickShipByDetail";
    }

    /**
     * Select-list sources. The first six follow rest/cbt/filteringSelect/entity, and the last four
     * are config_value lookups of the form wms/config_value/group/key.
     */
    public static final class FilteringSelectPaths {
        @NonNull
        public static final FilteringSelectPaths INSTANCE = new FilteringSelectPaths();

        @NonNull
        public static final String zoneSelectPath = "rest/cbt/filteringSelect/zone";

        @NonNull
        public static final String configDetailSelectPath = "rest/cbt/filteringSelect/config_detail";

        @NonNull
        public static final String trailerTypeSelectPath = "rest/cbt/filteringSelect/trailer_type";

        @NonNull
        public static final String companySelectPath = "rest/cbt/filteringSelect/company";

        @NonNull
        public static final String vendorSelectPath = "rest/cbt/filteringSelect/vendor";

        @NonNull
        public static final String rebinContainerSelectPath = "rest/cbt/filteringSelect/rebin_container";

        @NonNull
        public static final String shippingAllocRequestConfigPath = "wms/config_value/SHIPPING/rf_shipment_alloc_request";

        @NonNull
        public static final String receiptAttribute2ConfigPath = "wms/config_value/RECEIVING/rf_receipt_attribute2";

        @NonNull
        public static final String shippingAuxiliaryQtyConfigPath = "wms/config_value/SHIPPING/RF_XSCK_auxiliaryQty";

        @NonNull
        public static final String receiptPreferenceNoEnterConfigPath = "wms/config_value/RECEIVING/RF_RECEIPT_PREFERENCE_NOENTER";
    }

    /**
     * Query paths, each with an instance getter. quickFindPath repeats the outer class's constant
     * of the same name.
     */
    public static final class QueryPaths {
        @NonNull
        public static final QueryPaths INSTANCE = new QueryPaths();

        @NonNull
        public static final String quickFindPath = "api/quickFind/query";

        @NonNull
        public static final String checkLocationPath = "wms/rf/count/checkLocation";

        @NonNull
        public static final String transferPath = "wms/tm/invQuery/transfer";

        @NonNull
        public final String getQuickFindPath() {
            return QueryPaths.quickFindPath;
        }

        @NonNull
        public final String getCheckLocationPath() {
            return QueryPaths.checkLocationPath;
        }

        @NonNull
        public final String getTransferPath() {
            return QueryPaths.transferPath;
        }
    }

    /**
     * Login and session paths. loginPagePath names an HTML page rather than a rest or wms
     * endpoint, and warehouseListPath ends in a slash so that a trailing segment follows it.
     */
    public static final class LoginPaths {
        @NonNull
        public static final LoginPaths INSTANCE = new LoginPaths();

        @NonNull
        public static final String testServerPath = "api/wms/rf/server/test";

        @NonNull
        public static final String loginStatusPath = "rest/auth/loginStatus";

        @NonNull
        public static final String loginPagePath = "RfLoginPage.html";

        @NonNull
        public static final String loginPath = "rest/auth/login";

        @NonNull
        public static final String sendVerificationPath = "api/rest/verification/send";

        @NonNull
        public static final String logoutPath = "rest/auth/logout";

        @NonNull
        public static final String checkUserForSecondPath = "wms/rf/login/checkUserForSecond";

        @NonNull
        public static final String warehouseListPath = "wms/rf/login/getWarehouseList/";

        @NonNull
        public static final String testLoginPath = "wms/rf/login/test";
    }

    /**
     * Pick paths, covering picking, replenishment lookups and company and warehouse lookups. The
     * fixed constants come with getters, two of them static. The builders compose query strings
     * from a task item, an optional explicit company code and global selection state. Every value
     * goes through StringBuilder.append, so a missing user, warehouse or company shows up as the
     * text null. Every builder except buildUserCompanyListPath ends with noAssigned=1.
     */
    public static final class PickPaths {
        @NonNull
        public static final PickPaths INSTANCE = new PickPaths();

        @NonNull
        public static final String putTaskOnTransitLocationBatchPath = "wms/tm/pick/putTaskOnTransitLocationBatch";
        @NonNull
        public static final String partialExecutePath = "wms/tm/pick/picking/partialExecute";
        @NonNull
        public static final String taskDetailQtyPath = "wms/tm/pick/getTaskDetailQty";
        @NonNull
        public static final String xbkOpenReplsPath = "wms/tm/replenishment/findXbkOpenRepls";
        @NonNull
        public static final String companyByCodePath = "wms/tm/companySettings/getByCompanyCode";
        @NonNull
        public static final String xbkOpenReplDtlsFromPickPath = "wms/tm/replenishment/findXbkOpenReplDtlsFromPick";
        @NonNull
        public static final String xbkOpenReplDtlsPath = "wms/tm/replenishment/findXbkOpenReplDtls";
        @NonNull
        public static final String taskDetailLocPath = "wms/tm/pick/getTaskDetailLoc";
        @NonNull
        public static final String warehouseByCodePath = "wms/tm/warehouse/getByWarehouseCode";
        @NonNull
        public static final String acquireTaskDetailPath = "wms/tm/pick/acquireTaskDetail";
        @NonNull
        public static final String cancelAcquireTaskDetailPath = "wms/tm/pick/cancelAcquireTaskDetail";

        @NonNull
        public final String getPutTaskOnTransitLocationBatchPath() {
            return PickPaths.putTaskOnTransitLocationBatchPath;
        }

        @NonNull
        public final String getPartialExecutePath() {
            return PickPaths.partialExecutePath;
        }

        /**
         * Static like getWarehouseByCodePath, unlike the other getters in this class. Both return
         * their constant unchanged.
         */
        @NonNull
        public static final String getTaskDetailQtyPath() {
            return PickPaths.taskDetailQtyPath;
        }

        @NonNull
        public final String getXbkOpenReplsPath() {
            return PickPaths.xbkOpenReplsPath;
        }

        @NonNull
        public final String getCompanyByCodePath() {
            return PickPaths.companyByCodePath;
        }

        @NonNull
        public final String getXbkOpenReplDtlsFromPickPath() {
            return PickPaths.xbkOpenReplDtlsFromPickPath;
        }

        @NonNull
        public final String getXbkOpenReplDtlsPath() {
            return PickPaths.xbkOpenReplDtlsPath;
        }

        @NonNull
        public final String getTaskDetailLocPath() {
            return PickPaths.taskDetailLocPath;
        }

        @NonNull
        public static final String getWarehouseByCodePath() {
            return PickPaths.warehouseByCodePath;
        }

        @NonNull
        public final String getAcquireTaskDetailPath() {
            return PickPaths.acquireTaskDetailPath;
        }

        @NonNull
        public final String getCancelAcquireTaskDetailPath() {
            return PickPaths.cancelAcquireTaskDetailPath;
        }

        /**
         * Builds the company-list query from the current user's session user and the current
         * warehouse code. Example: user u1 in warehouse W1 gives
         * wms/tm/pick/findUserCompanyList?userCode=u1&warehouseCode=W1. Unlike the other builders
         * here, it adds no noAssigned flag.
         */
        @NonNull
        public static final String buildUserCompanyListPath() {
            final ServiceLocator instance = ServiceLocator.instance();
            UserEntity.Session session = null;
            final UserEntity userEntity = instance.currentUser();
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findUserCompanyList?userCode=");
            // The user may be absent. session then stays null, and userCode gets the text null
            // instead of the call throwing.
            if (userEntity != null) {
                session = userEntity.getSession();
            }
            // The warehouse is read on every call, so a warehouse switch shows up in the next path
            // built.
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return append.append(session != null ? session.getUser() : null).append("&warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).toString();
        }

        /**
         * The warehouse comes from global state and the company from the argument, which must not
         * be null. Example: warehouse W1 and company C1 give
         * wms/tm/pick/findUserLoadList?warehouseCode=W1&companyCode=C1&noAssigned=1.
         */
        @NonNull
        public static final String buildUserLoadListPath(@NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return new StringBuilder().append("wms/tm/pick/findUserLoadList?warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * Same query shape as buildUserLoadListPath, differing only in the endpoint segment. The
         * next two builders follow the same shape.
         */
        @NonNull
        public static final String buildUserCustomerListPath(@NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return new StringBuilder().append("wms/tm/pick/findUserCustomerList?warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        @NonNull
        public static final String buildUserGroupedShipmentListPath(@NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return new StringBuilder().append("wms/tm/pick/findUserGroupedShipmentList?warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        @NonNull
        public static final String buildUserGroupedPickingShipmentListPath(@NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return new StringBuilder().append("wms/tm/pick/findUserGroupedPickingShipmentList?warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * Accepts a null item. Each item-derived value then becomes the text null: loadId,
         * customerCode (taken from the ship-to), twoPhaseFlag, hasTransitLoc and category1. The
         * company comes from the company screen's selection, not from an argument.
         */
        @NonNull
        public static final String buildPickingTaskOnCustomerPath(@Nullable final PickTaskEntity.PickTaskItem pickTaskItem) {
            final StringBuilder sb = new StringBuilder();
            Integer id;
            if (pickTaskItem != null) {
                id = pickTaskItem.getId();
            }
            else {
                id = null;
            }
            // The item's id fills loadId, and its ship-to value fills customerCode.
            final StringBuilder append = sb.append("wms/tm/pick/findPickingTaskOnCustomer?loadId=").append(id).append("&customerCode=");
            String shipTo;
            if (pickTaskItem != null) {
                shipTo = pickTaskItem.getShipTo();
            }
            else {
                shipTo = null;
            }
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            String code;
            if (warehouse != null) {
                code = warehouse.getCode();
            }
            else {
                code = null;
            }
            final StringBuilder append2 = append.append(shipTo).append("&warehouseCode=").append(code).append("&companyCode=");
            // Global company selection. If no company is selected, companyCode gets the text null.
            final CompanyListEntity.CompanyItem selectedCompany = CompanyActivity.Companion.getSelectedCompany();
            String companyCode;
            if (selectedCompany != null) {
                companyCode = selectedCompany.getCompanyCode();
            }
            else {
                companyCode = null;
            }
            // Example: id 5, ship-to S1, flags that print as 1 and 0, category A, warehouse W1 and
            // company C1 give
            // wms/tm/pick/findPickingTaskOnCustomer?loadId=5&customerCode=S1&warehouseCode=W1&companyCode=C1&twoPhaseFlag=1&hasTransitLoc=0&category1=A&noAssigned=1.
            return append2.append(companyCode).append("&twoPhaseFlag=").append((pickTaskItem != null) ? pickTaskItem.getTwoPhaseFlag() : null).append("&hasTransitLoc=").append((pickTaskItem != null) ? pickTaskItem.getHasTransitLoc() : null).append("&category1=").append((pickTaskItem != null) ? pickTaskItem.getCategory1() : null).append("&noAssigned=").append(1).toString();
        }

        /**
         * The item must not be null; the check reports it under the name e. Its id fills loadId,
         * and the company comes from the global selection. Example: warehouse W1, id 5 and company
         * C1 give
         * wms/tm/pick/findUserShipmentList?warehouseCode=W1&loadId=5&companyCode=C1&noAssigned=1.
         */
        @NonNull
        public static final String buildUserShipmentListPath(@NonNull final PickTaskEntity.PickTaskItem pickTaskItem) {
            Intrinsics.checkNotNullParameter(pickTaskItem, "e");
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findUserShipmentList?warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            String code;
            if (warehouse != null) {
                code = warehouse.getCode();
            }
            else {
                code = null;
            }
            final StringBuilder append2 = append.append(code).append("&loadId=").append(pickTaskItem.getId()).append("&companyCode=");
            final CompanyListEntity.CompanyItem selectedCompany = CompanyActivity.Companion.getSelectedCompany();
            String companyCode;
            if (selectedCompany != null) {
                companyCode = selectedCompany.getCompanyCode();
            }
            else {
                companyCode = null;
            }
            return append2.append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * Same query as buildUserShipmentListPath, but the company code is passed in rather than
         * read from the global selection, so a missing selection has no effect here.
         */
        @NonNull
        public static final String buildUserShipmentListByCompanyPath(@NonNull final PickTaskEntity.PickTaskItem pickTaskItem, @NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(pickTaskItem, "e");
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return new StringBuilder().append("wms/tm/pick/findUserShipmentList?warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).append("&loadId=").append(pickTaskItem.getId()).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * The item-derived flags come before warehouseCode here, unlike in the customer variant.
         * The company comes from the global selection. buildPickingTaskOnLoadByCompanyPath below
         * takes the company as an argument and produces the same keys in the same order.
         */
        @NonNull
        public static final String buildPickingTaskOnLoadPath(@NonNull final PickTaskEntity.PickTaskItem pickTaskItem) {
            Intrinsics.checkNotNullParameter(pickTaskItem, "e");
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findPickingTaskOnLoad?loadId=").append(pickTaskItem.getId()).append("&twoPhaseFlag=").append(pickTaskItem.getTwoPhaseFlag()).append("&category1=").append(pickTaskItem.getCategory1()).append("&hasTransitLoc=").append(pickTaskItem.getHasTransitLoc()).append("&warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            String code;
            if (warehouse != null) {
                code = warehouse.getCode();
            }
            else {
                code = null;
            }
            final StringBuilder append2 = append.append(code).append("&companyCode=");
            final CompanyListEntity.CompanyItem selectedCompany = CompanyActivity.Companion.getSelectedCompany();
            String companyCode;
            if (selectedCompany != null) {
                companyCode = selectedCompany.getCompanyCode();
            }
            else {
                companyCode = null;
            }
            return append2.append(companyCode).append("&noAssigned=").append(1).toString();
        }

        @NonNull
        public static final String buildPickingTaskOnLoadByCompanyPath(@NonNull final PickTaskEntity.PickTaskItem pickTaskItem, @NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(pickTaskItem, "e");
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findPickingTaskOnLoad?loadId=").append(pickTaskItem.getId()).append("&twoPhaseFlag=").append(pickTaskItem.getTwoPhaseFlag()).append("&category1=").append(pickTaskItem.getCategory1()).append("&hasTransitLoc=").append(pickTaskItem.getHasTransitLoc()).append("&warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return append.append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * Uses the item's reference code as shipmentCode rather than its id. The company comes
         * from the global selection.
         */
        @NonNull
        public static final String buildUserPickingShipmentListPath(@NonNull final PickTaskEntity.PickTaskItem pickTaskItem) {
            Intrinsics.checkNotNullParameter(pickTaskItem, "e");
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findUserPickingShipmentList?warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            String code;
            if (warehouse != null) {
                code = warehouse.getCode();
            }
            else {
                code = null;
            }
            final StringBuilder append2 = append.append(code).append("&shipmentCode=").append(pickTaskItem.getReferenceCode()).append("&companyCode=");
            final CompanyListEntity.CompanyItem selectedCompany = CompanyActivity.Companion.getSelectedCompany();
            String companyCode;
            if (selectedCompany != null) {
                companyCode = selectedCompany.getCompanyCode();
            }
            else {
                companyCode = null;
            }
            return append2.append(companyCode).append("&noAssigned=").append(1).toString();
        }

        /**
         * Takes a task-list item rather than a pick-task item, and its code fills shipmentCode.
         * companyCode comes before warehouseCode. Example: code SH1, company C1 and warehouse W1
         * start
         * wms/tm/pick/findPickingTaskOnShipment?shipmentCode=SH1&companyCode=C1&warehouseCode=W1,
         * followed by hasTransitLoc, twoPhaseFlag, category1 and noAssigned=1.
         */
        @NonNull
        public static final String buildShipmentPickingTaskPath(@NonNull final TaskListEntity.TaskListItem taskListItem, @NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(taskListItem, "e");
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final StringBuilder sb = new StringBuilder();
            final StringBuilder append = sb.append("wms/tm/pick/findPickingTaskOnShipment?shipmentCode=").append(taskListItem.getCode());
            final StringBuilder append2 = append.append("&companyCode=").append(companyCode).append("&warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            String code;
            if (warehouse != null) {
                code = warehouse.getCode();
            }
            else {
                code = null;
            }
            return append2.append(code).append("&hasTransitLoc=").append(taskListItem.getHasTransitLoc()).append("&twoPhaseFlag=").append(taskListItem.getTwoPhaseFlag()).append("&category1=").append(taskListItem.getCategory1()).append("&noAssigned=").append(1).toString();
        }

        /**
         * Same keys and values as buildShipmentPickingTaskPath, except that warehouseCode comes
         * before companyCode.
         */
        @NonNull
        public static final String buildShipmentPickingTaskWhPath(@NonNull final TaskListEntity.TaskListItem taskListItem, @NonNull final String companyCode) {
            Intrinsics.checkNotNullParameter(taskListItem, "e");
            Intrinsics.checkNotNullParameter(companyCode, "companyCode");
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findPickingTaskOnShipment?shipmentCode=").append(taskListItem.getCode()).append("&warehouseCode=");
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return append.append(warehouse != null ? warehouse.getCode() : null).append("&companyCode=").append(companyCode).append("&hasTransitLoc=").append(taskListItem.getHasTransitLoc()).append("&twoPhaseFlag=").append(taskListItem.getTwoPhaseFlag()).append("&category1=").append(taskListItem.getCategory1()).append("&noAssigned=").append(1).toString();
        }
    }

    /**
     * Replenishment paths, each with an instance getter, plus one builder that mirrors
     * PickPaths.buildUserCompanyListPath on a different endpoint.
     */
    public static final class ReplenishmentPaths {
        @NonNull
        public static final ReplenishmentPaths INSTANCE = new ReplenishmentPaths();

        @NonNull
        public static final String prefPath = "wms/tm/replenishment/pref";

        @NonNull
        public static final String executePath = "wms/tm/pick/replenishment/execute";

        @NonNull
        public static final String pickAndOverridePutawayPath = "wms/tm/replenishment/pickAndOverridePutaway";

        /**
         * Same user-and-warehouse lookup as the pick company list, so a missing user, session or
         * warehouse turns into the text null. Example: user u1 and warehouse W1 give
         * wms/tm/pick/findReplenishmentTaskCompanyList?userCode=u1&warehouseCode=W1.
         */
        @NonNull
        public static final String buildReplenishmentTaskCompanyListPath() {
            final ServiceLocator instance = ServiceLocator.instance();
            UserEntity.Session session = null;
            final UserEntity userEntity = instance.currentUser();
            final StringBuilder append = new StringBuilder().append("wms/tm/pick/findReplenishmentTaskCompanyList?userCode=");
            if (userEntity != null) {
                session = userEntity.getSession();
            }
            final WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
            return append.append(session != null ? session.getUser() : null).append("&warehouseCode=").append(warehouse != null ? warehouse.getCode() : null).toString();
        }

        @NonNull
        public final String getPrefPath() {
            return ReplenishmentPaths.prefPath;
        }

        @NonNull
        public final String getExecutePath() {
            return ReplenishmentPaths.executePath;
        }

        @NonNull
        public final String getPickAndOverridePutawayPath() {
            return ReplenishmentPaths.pickAndOverridePutawayPath;
        }
    }
}
