/*
 * Reply body of a replenishment call: a code, a message and the task line in data, exposed through
 * getters only.
 */
package unnamed;

/**
 * Reply of opening a replenishment from a pick: the replenishment task line to carry out.
 */
public class ReplishResult extends BaseEntity {
    private String code;
    private String msg;
    private TaskDetailResponse.Detail data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TaskDetailResponse.Detail getData() {
        return data;
    }
}
