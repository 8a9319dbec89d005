/*
 * Maps each manual in a ManualCollection, in the order of collection.values, to a row holding only
 * id, optional thumbnail URL, title and explanation, and wraps the result in
 * RecentlyViewedManualItemViewDataCollection.
 */
package jp.cylevia.teachme_biz.presentation.home.model

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

data class RecentlyViewedManualItemViewData(
    val manualId: Long,
    val thumbnailUrl: String?,
    val title: String,
    val explanation: String,
) {
    companion object {
        fun createListFrom(collection: ManualCollection): RecentlyViewedManualItemViewDataCollection {
            return RecentlyViewedManualItemViewDataCollection(
                collection.values.map {
                    RecentlyViewedManualItemViewData(
                        manualId = it.id.value,
                        thumbnailUrl = it.thumbnail?.value,
                        title = it.title.value,
                        explanation = it.explanation.value,
                    )
                }
            )
        }
    }
}
