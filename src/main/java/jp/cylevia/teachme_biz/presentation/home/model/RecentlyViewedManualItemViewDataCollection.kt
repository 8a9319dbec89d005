/*
 * Wraps recently viewed rows in an inline value class with emptiness and fullness checks; isFull
 * is true only at exactly ten rows, not above.
 */
package jp.cylevia.teachme_biz.presentation.home.model

@JvmInline
value class RecentlyViewedManualItemViewDataCollection(
    val value: List<RecentlyViewedManualItemViewData>
) {
    // 空かどうか
    val isEmpty: Boolean get() = value.isEmpty()

    // 上限か
    val isFull: Boolean get() = value.count() == 10

    companion object {
        fun emptyList(): RecentlyViewedManualItemViewDataCollection {
            return RecentlyViewedManualItemViewDataCollection(kotlin.collections.emptyList())
        }
    }
}
