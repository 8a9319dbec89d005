/*
 * Gives the sort direction paired with ManualSortKey.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

enum class ManualSortOrder {
    ASC,
    DESC
}
