package jp.cylevia.teachme_biz.domain.manual.vo

import kotlin.jvm.JvmInline

/**
 * URL of a manual's cover thumbnail.
 */
@JvmInline
value class ManualThumbnail(
    val value: String
)
