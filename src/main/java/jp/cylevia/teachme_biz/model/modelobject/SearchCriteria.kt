/*
 * Holds manual-search filters and paging state, and flattens them into string query parameters
 * through toMap. Callers can change the keyword, folder, subfolder, sort and page between calls.
 * incrementPage and resetPage move the page counter. toMap reads whatever state exists at the
 * moment it is called, so each call reflects the latest changes.
 */
package jp.cylevia.teachme_biz.model.modelobject

import java.io.Serializable
import java.util.Calendar
import java.util.HashMap
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder

data class SearchCriteria(
    private val type: String = "published",
    var keyword: String? = null,
    val keywordKind: KeywordTarget = KeywordTarget.ALL,
    var folderId: Int = FolderId.NONE,
    var subfolderId: Int? = null,
    val startDate: Calendar? = null,
    val endDate: Calendar? = null,
    var sort: BrowseListOrder? = null,
    var page: Int = 1,
    private val numberOfManualPerPage: Int = 20
) : Serializable {
    /**
     * Keeps the calendar's date in the system zone but replaces its time of day with localTime and
     * drops nanoseconds; for example, any time on 5 March combined with LocalTime.MAX becomes
     * 23:59:59 that day.
     */
    private fun toOffsetDateTime(calendar: Calendar, localTime: LocalTime): OffsetDateTime {
        return OffsetDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault())
                .withHour(localTime.hour)
                .withMinute(localTime.minute)
                .withSecond(localTime.second)
                .withNano(0)
    }

    fun incrementPage() {
        page += 1
    }

    fun resetPage() {
        page = 1
    }

    fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()

        map["type"] = type

        // A null or empty keyword is left out of the map entirely.
        if (!keyword.isNullOrEmpty()) {
            map["keyword"] = keyword!!
        }
        map["keyword_kind"] = keywordKind.text

        if (folderId != FolderId.NONE) {
            map["room_id"] = folderId.toString()
        }
        // NONE is not sent; UNSET is sent as "none"
        if (subfolderId != null && subfolderId != SubFolderId.NONE) {
            if (subfolderId == SubFolderId.UNSET) {
                map["category_id"] = "none"
            } else {
                map["category_id"] = subfolderId.toString()
            }
        }
        // The start moves to 00:00:00 and the end to 23:59:59, so the range covers both whole
        // days; each is written with the local offset, for example +09:00.
        startDate?.apply {
            val offsetDateTime = toOffsetDateTime(this, LocalTime.MIN)
            val startDate = offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            map["date_start"] = startDate
        }

        endDate?.apply {
            val offsetDateTime = toOffsetDateTime(this, LocalTime.MAX)
            val endDate = offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            map["date_end"] = endDate
        }

        sort?.let {
            map["sort_key"] = it.key
            map["sort_order"] = it.order
        }

        // page and per_page are always sent; per_page defaults to 20.
        map["page"] = page.toString()
        map["per_page"] = numberOfManualPerPage.toString()

        return map
    }
}
