package fenladex.xwms.hd.entity.returnOver;

import java.util.List;
import java.util.Map;

import unnamed.BaseEntity;

public class RecommendedLocEntity extends BaseEntity {
    private String code;
    /**
     * A single object rather than a list. It is null until setData is called.
     */
    private RecommendedLocData data;
    private boolean error;
    private String msg;
    private boolean notify;

    public String getCode() {
        return this.code;
    }

    public RecommendedLocData getData() {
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

    public void setData(RecommendedLocData data) {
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

    public static class RecommendedLocData {
        /**
         * Each map stands for one location. The key names are not fixed or checked by this class,
         * and the list is kept by reference.
         */
        private List<Map<String, String>> recommendedLoc;

        public List<Map<String, String>> getRecommendedLoc() {
            return this.recommendedLoc;
        }

        public void setRecommendedLoc(List<Map<String, String>> recommendedLoc) {
            this.recommendedLoc = recommendedLoc;
        }
    }
}
