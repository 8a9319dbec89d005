/*
 * Identifies a manual by a Long, compared by value.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

data class ManualId(
    val value: Long
)
