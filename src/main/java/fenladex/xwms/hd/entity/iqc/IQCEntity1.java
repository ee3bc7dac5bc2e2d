/*
 * Wraps one IqcDetailsAndRules payload with the same code, message, error and notify fields as
 * IQCEntity. The payload pairs a list of IQCEntity.IqcRecord with a list of
 * QrcodeAnalyzeRulesEntity. The two lists are held independently, and nothing links an entry in
 * one to an entry in the other.
 */
package fenladex.xwms.hd.entity.iqc;

import java.util.List;

import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;

import unnamed.BaseEntity;

public class IQCEntity1 extends BaseEntity {
    private String code;
    /**
     * One object rather than a list, and null until setData; both of its inner lists are likewise
     * null until set.
     */
    private IqcDetailsAndRules data;
    private boolean error;
    private String msg;
    private boolean notify;

    public static class IqcDetailsAndRules {
        private List<IQCEntity.IqcRecord> details;
        private List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules;

        public List<IQCEntity.IqcRecord> getDetails() {
            return this.details;
        }

        public List<QrcodeAnalyzeRulesEntity> getQrcodeAnalyzeRules() {
            return this.qrcodeAnalyzeRules;
        }

        /**
         * Stores the given list by reference without copying; its records start with iqcId -1
         * unless set.
         */
        public void setDetails(List<IQCEntity.IqcRecord> details) {
            this.details = details;
        }

        public void setQrcodeAnalyzeRules(List<QrcodeAnalyzeRulesEntity> qrcodeAnalyzeRules) {
            this.qrcodeAnalyzeRules = qrcodeAnalyzeRules;
        }
    }

    public String getCode() {
        return this.code;
    }

    public IqcDetailsAndRules getData() {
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

    public void setData(IqcDetailsAndRules data) {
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
}
