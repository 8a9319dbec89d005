/*
 * Flattens a domain Manual into display fields by unwrapping each value object and formatting the
 * update time as a year/month/day string.
 */
package jp.cylevia.teachme_biz.presentation.manual.model

import android.text.format.DateFormat

import jp.cylevia.teachme_biz.domain.manual.entity.Manual

data class PublishedManualListViewData(
    val id: Long,
    val title: String,
    val explanation: String,
    val thumbnailImageUrl: String?,
    val viewCount: Int,
    val goodJobCount: Int,
    val commentCount: Int,
    val updateDate: String
) {
    /**
     * Only id is compared, so two rows with different counts or titles still match; equals
     * compares every field.
     */
    fun isTheSameAs(other: PublishedManualListViewData): Boolean =
        id == other.id

    companion object {
        /**
         * The pattern drops the time of day, so all updates on one date show the same text.
         */
        fun createFrom(manual: Manual): PublishedManualListViewData =
            PublishedManualListViewData(
                manual.id.value,
                manual.title.value,
                manual.explanation.value,
                manual.thumbnail?.value,
                manual.viewCount.value,
                manual.goodJobCount.value,
                manual.commentCount.value,
                DateFormat.format("yyyy/MM/dd", manual.updateDateTime.value).toString()
            )
    }
}
