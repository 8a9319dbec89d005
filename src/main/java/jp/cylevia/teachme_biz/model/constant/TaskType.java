/*
 * Describes the kinds of task request. Each kind holds a name resource and whether the task must
 * be finished or approved.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.Task;

public enum TaskType {
    WORK(R.string.until_the_work_request, true, false);

    public int nameId;
    public boolean isRequiredFinish;
    public boolean isRequiredApproval;

    TaskType(int nameId, boolean isRequiredFinish, boolean isRequiredApproval) {
        this.nameId = nameId;
        this.isRequiredFinish = isRequiredFinish;
        this.isRequiredApproval = isRequiredApproval;
    }

    public static TaskType fromTask(Task task) {
        // Ignores the task and returns WORK, the only constant. Callers therefore see
        // isRequiredFinish true and isRequiredApproval false.
        return WORK;
    }

    public boolean isRequiredFinish() {
        return isRequiredFinish;
    }

    public boolean isRequiredApproval() {
        return isRequiredApproval;
    }
}
