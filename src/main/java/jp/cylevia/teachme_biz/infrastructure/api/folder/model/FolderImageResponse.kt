/*
 * Holds a folder image's id and its thumbnail URL, which comes from the "url_thumbnail" key.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FolderImageResponse(
    val id: Long,
    @Json(name = "url_thumbnail") val thumbnailUrl: String,
)
