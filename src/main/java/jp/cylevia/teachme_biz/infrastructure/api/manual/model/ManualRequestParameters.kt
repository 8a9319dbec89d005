/*
 * Translates a ManualFetchingCondition into the string query parameters for a manual list request.
 * sortKey and sortOrder map the domain enums onto API words. toMap always includes type, page and
 * per_page, and adds room_id, category_id, sort_key and sort_order only when their values are
 * non-null.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder
import jp.cylevia.teachme_biz.domain.manual.vo.TargetSubFolder

data class ManualRequestParameters(
    private val condition: ManualFetchingCondition
) {
    val sortKey: String?
        get() = when (condition.sort) {
            ManualSortKey.TITLE -> "title"
            ManualSortKey.VIEW_COUNT -> "access_count"
            ManualSortKey.UPDATE_DATE -> "date"
            else -> null
        }

    val sortOrder: String?
        get() = when (condition.order) {
            ManualSortOrder.ASC -> "asc"
            ManualSortOrder.DESC -> "desc"
            else -> null
        }

    fun toMap(): Map<String, String> {
        val type = condition.setType.type
        val folderId = condition.folderId
        // A SubFolder sends its id, NotSet sends the literal none, and any other case leaves
        // category_id out.
        val subFolderId = when (val subFolder = condition.targetSubFolder) {
            is TargetSubFolder.SubFolder -> subFolder.id.toString()
            is TargetSubFolder.NotSet -> "none"
            else -> null
        }
        val page = condition.page.number.toString()
        val perPage = condition.page.perPage.toString()

        // Example: page number 2 and perPage 20, with no folder, subfolder or sort, give just
        // type, page=2 and per_page=20.
        val params = mutableMapOf(
                "type" to type,
                "page" to page,
                "per_page" to perPage
        )

        folderId?.let {
            params["room_id"] = it.toString()
        }
        subFolderId?.let {
            params["category_id"] = it
        }

        sortKey?.let {
            params["sort_key"] = it
        }
        sortOrder?.let {
            params["sort_order"] = it
        }

        return params.toMap()
    }

    companion object
}
