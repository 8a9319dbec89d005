/*
 * Maps numeric child-task status codes to constants that carry a display string resource.
 */
package jp.cylevia.teachme_biz.model.constant;

import jp.cylevia.teachme_biz.R;

public enum ChildTaskStatus {
    NOT_OPENED(1, R.string.not_opened),
    OPENED(2, R.string.opened),
    VIEWED(3,R.string.viewed),
    FINISHED(4, R.string.finished),
    ACCEPTED(5, R.string.finished), // TODO 承認済みに
    REJECTED(6, R.string.rejected),
    CLOSED(9, R.string.closed);

    public int code;
    public int stringId;

    ChildTaskStatus(int code, int stringId) {
        this.code = code;
        this.stringId = stringId;
    }

    public static ChildTaskStatus fromCode(int codeParam) {
        // Only the ones digit is compared, so 21 gives NOT_OPENED (21 % 10 = 1) and 35 gives
        // ACCEPTED. Digits 0, 7 and 8, and any negative input (Java's remainder keeps the sign),
        // match nothing and return null.
        int code = codeParam % 10; // 1の桁が本当のステータス値
        ChildTaskStatus[] array = values();
        for (ChildTaskStatus value : array) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
