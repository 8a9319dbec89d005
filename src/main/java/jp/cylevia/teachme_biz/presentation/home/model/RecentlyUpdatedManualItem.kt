/*
 * Turns a ManualCollection into rows for a recently updated list. An empty collection gives one
 * Empty placeholder row. Otherwise each manual becomes a ViewData with its value objects unwrapped
 * into plain fields, and its update time formatted as a date-only string.
 */
package jp.cylevia.teachme_biz.presentation.home.model

import android.text.format.DateFormat
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

sealed class RecentlyUpdatedManualItem {
    data class ViewData(
        val manualId: Long,
        val thumbnailUrl: String?,
        val title: String,
        val explanation: String,
        val viewedCount: Int,
        val goodJobCount: Int,
        val commentCount: Int,
        val updateDate: String,
    ) : RecentlyUpdatedManualItem()

    object Empty : RecentlyUpdatedManualItem()

    companion object {
        fun createListFrom(collection: ManualCollection): List<RecentlyUpdatedManualItem> {
            return if (collection.isEmpty()) listOf(Empty)
            else collection.values.map {
                ViewData(
                    manualId = it.id.value,
                    thumbnailUrl = it.thumbnail?.value,
                    title = it.title.value,
                    explanation = it.explanation.value,
                    viewedCount = it.viewCount.value,
                    goodJobCount = it.goodJobCount.value,
                    commentCount = it.commentCount.value,
                    updateDate = DateFormat.format(
                        "yyyy/MM/dd",
                        it.updateDateTime.value
                    ).toString(),
                )
            }
        }
    }
}
