/*
 * Holds a manual cover's family id, title, text and image; id and title take defaults when absent.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualCoverResponse(
    @Json(name = "family_id") val id: Long = -1L,
    val title: String = "",
    val text: String?,
    val image: ManualImageResponse?,
)
