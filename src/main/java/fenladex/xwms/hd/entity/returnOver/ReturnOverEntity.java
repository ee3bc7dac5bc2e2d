package fenladex.xwms.hd.entity.returnOver;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class ReturnOverEntity extends BaseEntity {
    private String code;
    /**
     * One object, not a list. It is null until set, so callers must check it before reading item
     * or recommendedLoc.
     */
    private ReturnOverData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return this.code;
    }

    public ReturnOverData getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isError() {
        return this.error;
    }

    public boolean isNotify() {
        return this.notify;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ReturnOverData data) {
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
     * Groups the item rows and the location maps. Either list can be null on its own, because each
     * has its own setter.
     */
    public static class ReturnOverData {
        private List<ReturnOverItem> item;
        /**
         * Maps with string keys and values, stored by reference. This class does not define which
         * keys are present.
         */
        private List<Map<String, String>> recommendedLoc;

        public List<ReturnOverItem> getItem() {
            return this.item;
        }

        public List<Map<String, String>> getRecommendedLoc() {
            return this.recommendedLoc;
        }

        public void setItem(List<ReturnOverItem> item) {
            this.item = item;
        }

        public void setRecommendedLoc(List<Map<String, String>> recommendedLoc) {
            this.recommendedLoc = recommendedLoc;
        }

        /**
         * From outside this file the type is referred to as
         * ReturnOverEntity.ReturnOverData.ReturnOverItem, since it is nested two levels deep.
         */
        public static class ReturnOverItem {
            private String companyCode;
            private String itemCode;
            private String itemName;
            private String packingCode;
            /**
             * An int that reads 0 when never set. The setter accepts any value without checking
             * it.
             */
            private int qtyRatio;
            private String unitDesc;
            private String warehouseCode;

            public String getCompanyCode() {
                return this.companyCode;
            }

            public String getItemCode() {
                return this.itemCode;
            }

            public String getItemName() {
                return this.itemName;
            }

            public String getPackingCode() {
                return this.packingCode;
            }

            public int getQtyRatio() {
                return this.qtyRatio;
            }

            public String getUnitDesc() {
                return this.unitDesc;
            }

            public String getWarehouseCode() {
                return this.warehouseCode;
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

            public void setPackingCode(String packingCode) {
                this.packingCode = packingCode;
            }

            public void setQtyRatio(int qtyRatio) {
                this.qtyRatio = qtyRatio;
            }

            public void setUnitDesc(String unitDesc) {
                this.unitDesc = unitDesc;
            }

            public void setWarehouseCode(String warehouseCode) {
                this.warehouseCode = warehouseCode;
            }
        }
    }
}
