/*
 * Menu sort choices, each tying its two label strings to a manual sort key, a sort order and a
 * stored SortTypeIndex. createFrom maps a stored index back to its choice.
 */
package jp.cylevia.teachme_biz.presentation.common.model

import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder

enum class SortType(
    @StringRes val keyLabel: Int,
    @StringRes val orderLabel: Int,
    val sortKey: ManualSortKey,
    val sortOrder: ManualSortOrder,
    val index: SortTypeIndex
) {
    /**
     * Indexes run 1 to 3 and need to stay unique, since createFrom returns the first constant
     * whose index matches.
     */
    ASC_NAME(
        keyLabel = R.string.sort_menu_key_manual_title_label,
        orderLabel = R.string.sort_menu_order_by_manual_title_label,
        sortKey = ManualSortKey.TITLE,
        sortOrder = ManualSortOrder.ASC,
        index = SortTypeIndex(1)
    ),
    DESC_UPDATED(
        keyLabel = R.string.sort_menu_key_last_updated_label,
        orderLabel = R.string.sort_menu_order_by_last_updated_label,
        sortKey = ManualSortKey.UPDATE_DATE,
        sortOrder = ManualSortOrder.DESC,
        index = SortTypeIndex(2)
    ),
    DESC_VIEW_COUNT(
        keyLabel = R.string.sort_menu_key_view_count_label,
        orderLabel = R.string.sort_menu_order_by_view_count_label,
        sortKey = ManualSortKey.VIEW_COUNT,
        sortOrder = ManualSortOrder.DESC,
        index = SortTypeIndex(3)
    );

    companion object {
        /**
         * ソートタイプインデックスからソートタイプの列挙体を作成
         */
        fun createFrom(key: SortTypeIndex): SortType =
            values().find { it.index == key } ?: DESC_UPDATED
    }
}
