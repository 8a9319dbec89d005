/*
 * Pairs the cover and family parts of a manual JSON payload and converts them into a domain
 * Manual. Id, title, text and thumbnail come from the cover, while the update time and the
 * good-job, comment and view counts come from the family.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import jp.cylevia.teachme_biz.domain.common.UpdateDateTime
import jp.cylevia.teachme_biz.domain.common.ViewCount
import jp.cylevia.teachme_biz.domain.manual.entity.Manual
import jp.cylevia.teachme_biz.domain.manual.vo.CommentCount
import jp.cylevia.teachme_biz.domain.manual.vo.GoodJobCount
import jp.cylevia.teachme_biz.domain.manual.vo.ManualExplanation
import jp.cylevia.teachme_biz.domain.manual.vo.ManualId
import jp.cylevia.teachme_biz.domain.manual.vo.ManualThumbnail
import jp.cylevia.teachme_biz.domain.manual.vo.ManualTitle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualResponse(
    val cover: ManualCoverResponse,
    val family: FamilyResponse
) {
    fun toManual(): Manual = Manual(
            id = ManualId(cover.id),
            title = ManualTitle(cover.title),
            explanation = ManualExplanation(cover.text ?: ""),
            thumbnail = cover.image?.thumbnailUrl?.let {
                ManualThumbnail(it)
            },
            updateDateTime = UpdateDateTime(family.loadUpdatedAt()),
            goodJobCount = GoodJobCount(family.numberOfGoodJobs),
            commentCount = CommentCount(family.numberOfComment),
            viewCount = ViewCount(family.numberOfViews)
    )
}
