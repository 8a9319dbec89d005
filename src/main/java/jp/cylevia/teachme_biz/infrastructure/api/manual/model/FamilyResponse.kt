/*
 * Holds a manual's view, good-job and comment counts plus its last content update time, as read
 * from JSON.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

@JsonClass(generateAdapter = true)
data class FamilyResponse(
    @Json(name = "access_count") val numberOfViews: Int,
    @Json(name = "good_job_count") val numberOfGoodJobs: Int,
    @Json(name = "comment_count") val numberOfComment: Int,
    @Json(name = "content_updated_at") val updatedAt: Date?,
) {
    fun loadUpdatedAt(): Date {
        val now = ZonedDateTime.ofInstant(
            Instant.EPOCH,
            ZoneId.systemDefault());
        // When updatedAt is null the result is the Unix epoch instant (1970-01-01T00:00:00Z); the
        // system zone does not change that instant.
        val d = updatedAt ?: Date.from(now.toInstant())
        return d
    }
}
