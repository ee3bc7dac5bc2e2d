/*
 * Wraps the company list reply in the usual status fields plus a typed list of CompanyItem rows;
 * the list keeps the order it was set in and is never filtered here.
 */
package fenladex.xwms.hd.entity.pick;

import java.util.List;

import unnamed.BaseEntity;

/**
 * Response wrapper whose payload is the list of companies (owners) the user may work for.
 */
public class CompanyListEntity extends BaseEntity {
    private String code;
    /**
     * Null unless a value is set; callers should check for null before iterating.
     */
    private List<CompanyItem> data;
    /**
     * Primitive flags read false when never set, so an unfilled reply shows no error and no
     * notification.
     */
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public List<CompanyItem> getData() {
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

    public void setData(List<CompanyItem> data) {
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
     * One company: companyCode is sent with the task queries, companyName is shown.
     */
    public static class CompanyItem {
        /**
         * Code and name are independent strings, each null until set; nothing checks that a code
         * has a name.
         */
        private String companyCode;
        private String companyName;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Stored as given, so whitespace or an empty code passes through unchanged.
         */
        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
