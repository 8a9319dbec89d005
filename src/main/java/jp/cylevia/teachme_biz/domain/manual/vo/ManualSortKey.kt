/*
 * Lists what a manual list can be sorted by.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

enum class ManualSortKey {
    TITLE,
    UPDATE_DATE,
    VIEW_COUNT,
}
