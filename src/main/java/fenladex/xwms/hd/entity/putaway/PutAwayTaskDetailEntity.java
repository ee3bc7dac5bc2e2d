/*
 * Wraps a PutAwayTaskData payload with a string code, an error flag, a notify flag and a message.
 * The payload pairs a list of TaskDetailEntity.TaskLine details with a map from string keys to
 * lists of QrcodeAnalyzeRulesEntity.
 */
package fenladex.xwms.hd.entity.putaway;

import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity;
import fenladex.xwms.hd.entity.TaskDetailEntity;

import unnamed.BaseEntity;

public class PutAwayTaskDetailEntity extends BaseEntity {
    private String code;
    /**
     * A single object rather than a list, unlike the payloads of PickTaskEntity, TaskListEntity
     * and PutAwayOverrideEntity; it stays null until setData is called.
     */
    private PutAwayTaskData data;
    private boolean error;
    private boolean notify;
    private String msg;

    public String getCode() {
        return code;
    }

    public PutAwayTaskData getData() {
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

    public void setData(PutAwayTaskData data) {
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

    public static class PutAwayTaskData{
        private List<TaskDetailEntity.TaskLine> details;
        /**
         * Keys and lists are stored as given. A key may map to an empty list or be absent, and
         * nothing links keys to the details list.
         */
        private Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap;

        public List<TaskDetailEntity.TaskLine> getDetails() {
            return details;
        }

        public Map<String, List<QrcodeAnalyzeRulesEntity>> getQrcodeAnalyzeRuleMap() {
            return qrcodeAnalyzeRuleMap;
        }

        public void setDetails(List<TaskDetailEntity.TaskLine> details) {
            this.details = details;
        }

        public void setQrcodeAnalyzeRuleMap(
                Map<String, List<QrcodeAnalyzeRulesEntity>> qrcodeAnalyzeRuleMap) {
            this.qrcodeAnalyzeRuleMap = qrcodeAnalyzeRuleMap;
        }
    }
}
