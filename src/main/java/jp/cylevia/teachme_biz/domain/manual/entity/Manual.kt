/*
 * Holds one manual as an immutable data class of wrapped values, with a thumbnail that may be
 * null.
 */
package jp.cylevia.teachme_biz.domain.manual.entity

import jp.cylevia.teachme_biz.domain.common.UpdateDateTime
import jp.cylevia.teachme_biz.domain.common.ViewCount
import jp.cylevia.teachme_biz.domain.manual.vo.CommentCount
import jp.cylevia.teachme_biz.domain.manual.vo.GoodJobCount
import jp.cylevia.teachme_biz.domain.manual.vo.ManualExplanation
import jp.cylevia.teachme_biz.domain.manual.vo.ManualId
import jp.cylevia.teachme_biz.domain.manual.vo.ManualThumbnail
import jp.cylevia.teachme_biz.domain.manual.vo.ManualTitle

/**
 * As a data class, two manuals are equal only when every field matches, not just the id.
 */
data class Manual (
    val id: ManualId,
    val title: ManualTitle,
    val explanation: ManualExplanation,
    val thumbnail: ManualThumbnail?,
    val updateDateTime: UpdateDateTime,
    val goodJobCount: GoodJobCount,
    val commentCount: CommentCount,
    val viewCount: ViewCount,
)
