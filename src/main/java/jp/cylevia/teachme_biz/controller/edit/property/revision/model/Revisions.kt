/*
 * Groups the loaded revision draft, approver and history entries; the draft and approver may be
 * null.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.model

data class Revisions (
    val revisionDraft: String?,
    val approver: String?,
    val revisionHistories: List<RevisionHistory>
)
