/*
 * Wraps a revision history ID in an inline value class with a private value.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.model

@JvmInline
value class RevisionHistoryId (
    private val id: Int
)
