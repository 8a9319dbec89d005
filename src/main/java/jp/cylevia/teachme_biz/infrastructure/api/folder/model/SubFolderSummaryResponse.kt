package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of room_categories in a folder list; the list only tells whether sub-folders exist.
 */
@JsonClass(generateAdapter = true)
data class SubFolderSummaryResponse(
    val id: Long,
    @Json(name = "title")
    val name: String,
    @Json(name = "published_contents_count")
    val numberOfPublishedManuals: Int,
)
