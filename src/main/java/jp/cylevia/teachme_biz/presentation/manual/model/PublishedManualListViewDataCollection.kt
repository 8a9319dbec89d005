/*
 * Holds the mapped manual rows together with the collection's hasNext result, so the list screen
 * gets items and paging state as one value.
 */
package jp.cylevia.teachme_biz.presentation.manual.model

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

data class PublishedManualListViewDataCollection(
    val manualList: List<PublishedManualListViewData>,
    val hasNextItem: Boolean
) {
    companion object {
        /**
         * Rows keep the order of manualCollection.values, and an empty collection gives an empty
         * list.
         */
        fun createFrom(manualCollection: ManualCollection) =
            PublishedManualListViewDataCollection(
                manualCollection.values.map {
                    PublishedManualListViewData.createFrom(it)
                },
                manualCollection.hasNext()
            )
    }
}
