/*
 * Derives one list-view status from a task's status code. The status holds a label resource and
 * text and background colour resources. The tens part is read as a parent status first. Only when
 * it is EDITING or unmatched does the ones digit decide the child status. Each result supplies its
 * resources through the getters.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.Task;

// Task画面、ListのView用
public enum TaskViewStatus {
    STOP(R.string.pause, R.color.gray_aa, R.color.gray_55),
    CLOSE(R.string.end, R.color.white, R.color.gray_55),
    SENT(R.string.sent, R.color.white, R.color.gray_55),
    UNOPENED(R.string.not_opened, R.color.white, R.color.orange),
    OPENED(R.string.opened, R.color.white, R.color.green),
    VIEWED(R.string.viewed, R.color.white, R.color.green),
    DONE(R.string.finished, R.color.white, R.color.gray_55),
    WAIT_FOR_APPROVAL(R.string.wait_for_approval, R.color.pink, R.color.gray_55),
    REJECTED(R.string.rejected, R.color.yellow, R.color.pink),
    ACCEPTED(R.string.accepted, R.color.blue_light, R.color.gray_55);

    public int textStringId;
    public int textColorId;
    public int backgroundColorId;

    TaskViewStatus(int textId, int textColorId, int backgroundColorId) {
        this.textStringId = textId;
        this.textColorId = textColorId;
        this.backgroundColorId = backgroundColorId;
    }

    /**
     * A null task throws NullPointerException at task.getStatus().
     */
    public static TaskViewStatus fromTask(Task task) {

        // Parent status
        ParentTaskStatus parentStatus = ParentTaskStatus.fromCode(task.getStatus());
        if (parentStatus != null) {
            // SENT, STOPED and CLOSED end the lookup here. For example, 25 returns SENT even
            // though its ones digit means ACCEPTED. EDITING (10 to 19) has no case and drops
            // through to the child check.
            switch (parentStatus) {
                case SENT:
                    return SENT;
                case STOPED:
                    return STOP;
                case CLOSED:
                    return CLOSE;
            }
        }

        // Child status
        ChildTaskStatus childStatus = ChildTaskStatus.fromCode(task.getStatus());
        // Codes whose parent part is not SENT, STOPED or CLOSED and whose ones digit is 0, 7 or 8
        // return null here. Negative codes do the same, so callers must handle a null result.
        if (childStatus == null) {
            return null;
        }
        TaskType.fromTask(task);
        // Both FINISHED and ACCEPTED give DONE. So 15 (EDITING with a child digit of 5) shows as
        // DONE, and 11 shows as UNOPENED.
        switch (childStatus) {
            case NOT_OPENED:
                return UNOPENED;
            case OPENED:
                return OPENED;
            case REJECTED:
                return REJECTED;
            case CLOSED:
                return CLOSE;
            case VIEWED:
                return VIEWED;
            case FINISHED:
                return DONE;
            case ACCEPTED:
                return DONE; // fixme : 承認済みの状態も作っておきたい
        }
        return UNOPENED; // fixme : ステータス未定義だったときは未読にしておきます
    }

    public int getTextStringId() {
        return textStringId;
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public int getTextColorId() {
        return textColorId;
    }
}
