package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

/**
 * Chooses the label text and the text and background colours for a child task. The choice comes
 * from its child status and task type.
 */
public enum TaskContentsViewStatus {
    UNOPENED(R.string.not_opened, R.color.white, R.color.orange),
    VIEWED(R.string.viewed, R.color.white, R.color.green),
    DONE(R.string.finished, R.color.white, R.color.gray_55),
    REJECTED(R.string.rejected, R.color.yellow, R.color.pink),
    WAIT_FOR_APPROVAL(R.string.wait_for_approval, R.color.pink, R.color.gray_55),
    ACCEPTED(R.string.accepted, R.color.blue_light, R.color.gray_55),
    CLOSED(R.string.end, R.color.white, R.color.gray_55);

    public int mTextStringId;
    public int mTextColorId;
    public int mBackgroundColorId;

    TaskContentsViewStatus(int textStringId, int textColorId, int backgroundColorId) {
        mTextStringId = textStringId;
        mTextColorId = textColorId;
        mBackgroundColorId = backgroundColorId;
    }

    public static TaskContentsViewStatus fromTask(ChildTaskStatus childStatus, ChildTaskStatus secondChildStatus, TaskType taskType) {
        // Switching on a null childStatus, or on a null taskType in the nested switches, throws
        // NullPointerException.
        switch (childStatus) {
            case NOT_OPENED:
                return UNOPENED;
            case OPENED:
                // With the WORK type this returns VIEWED. Any other type breaks out of both
                // switches and reaches the final return of REJECTED.
                switch (taskType){
                    case WORK: return VIEWED;
                    default:
                        break;
                }
                break;
            case VIEWED:
                switch (taskType){
                    case WORK: return VIEWED;
                    default:
                        break;
                }
                break;
            // The inner switch is not followed by a break. A non-WORK type therefore falls through
            // into ACCEPTED and then into REJECTED, returning REJECTED.
            case FINISHED:
                switch (taskType){
                    case WORK: return DONE;
                    default:
                        break;
                }
            case ACCEPTED:
                switch (taskType){
                    case WORK: return DONE;
                    default:
                        break;
                }
            case REJECTED:
                return REJECTED;
            case CLOSED:
                return CLOSED;
            default:
                return UNOPENED;
        }
        // Reached only when OPENED or VIEWED meets a type other than WORK.
        return REJECTED;
    }

    public int getTextStringId() {
        return mTextStringId;
    }

    public int getBackgroundColorId() {
        return mBackgroundColorId;
    }

    public int getTextColorId() {
        return mTextColorId;
    }
}
