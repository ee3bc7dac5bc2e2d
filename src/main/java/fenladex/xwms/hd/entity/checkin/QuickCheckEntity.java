/*
 * Holds a mutable object whose data is a Data record: a list of container ids, a list of
 * String-to-String maps under recommendedLoc, and a zpl String. Each is stored and returned as
 * given.
 */
package fenladex.xwms.hd.entity.checkin;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class QuickCheckEntity extends BaseEntity {
    private String code;
    private Data data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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

    public static class Data{
        /**
         * Elements are boxed Integers and may be null; unboxing a null element into an int throws
         * NullPointerException. The list is kept by reference.
         */
        private List<Integer> containerIds;
        /**
         * No map keys are defined here, so a lookup of an absent key returns null. The list itself
         * may be empty or null.
         */
        private List<Map<String, String>> recommendedLoc;
        private String zpl;

        public List<Integer> getContainerIds() {
            return containerIds;
        }

        public List<Map<String, String>> getRecommendedLoc() {
            return recommendedLoc;
        }

        public String getZpl() {
            return zpl;
        }

        public void setContainerIds(List<Integer> containerIds) {
            this.containerIds = containerIds;
        }

        public void setRecommendedLoc(List<Map<String, String>> recommendedLoc) {
            this.recommendedLoc = recommendedLoc;
        }

        public void setZpl(String zpl) {
            this.zpl = zpl;
        }
    }
}
