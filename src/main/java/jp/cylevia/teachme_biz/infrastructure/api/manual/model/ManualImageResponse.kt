/*
 * Holds the thumbnail URL read from url_thumbnail, which may be null.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualImageResponse(
    @Json(name = "url_thumbnail") val thumbnailUrl: String?
)
