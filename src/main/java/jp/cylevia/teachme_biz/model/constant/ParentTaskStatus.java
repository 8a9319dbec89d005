/*
 * Maps numeric parent-task status codes to constants that carry a display string resource.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

// Task (Parent)
public enum ParentTaskStatus {
    EDITING(10, R.string.editing),
    SENT(20, R.string.sent),
    STOPED(30, R.string.pause),
    CLOSED(90, R.string.end);

    public int code;
    public int stringId;

    ParentTaskStatus(int code, int stringId) {
        this.code = code;
        this.stringId = stringId;
    }

    public static ParentTaskStatus fromCode(int codeParam) {
        // Integer division drops the ones digit, so 25 gives 20 (SENT) and 97 gives 90 (CLOSED).
        // Values 0 to 9, 40 to 89, and negatives such as -25 (which becomes -20) match nothing and
        // return null.
        int code = (codeParam / 10) * 10;
        ParentTaskStatus[] array = values();

        for (ParentTaskStatus value : array) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
    public int getStringId() {
        return stringId;
    }
}
