/*
 * Models the revision list's rows: a header, the input row, a blank row, and one row per history
 * entry. The adapter gives each kind its own view type.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.model

import java.text.SimpleDateFormat
import java.util.Locale

sealed class RevisionItem {
    /** 変更履歴ヘッダー */
    class Header(val title: String, val isRequired: Boolean) : RevisionItem()

    /** 変更履歴入力 */
    class Input : RevisionItem()

    /** 空行 */
    class Empty : RevisionItem()

    /** 個々の変更履歴 */
    class History(val revisionHistory: RevisionHistory) : RevisionItem() {
        val datetimeLabel: String
            get() {
                // Builds a new formatter on each read with the default locale. Month and day have
                // no zero padding, and hours use the 24-hour clock.
                return SimpleDateFormat("yyyy/M/d HH:mm", Locale.getDefault()).run {
                    format(revisionHistory.updatedAt)
                }
            }
        /**
         * True only when both names are non-null and non-empty.
         */
        fun hasApplicantAndApprover(): Boolean {
            return !revisionHistory.applicantLabel.isNullOrEmpty() && !revisionHistory.approverLabel.isNullOrEmpty()
        }
    }
}
