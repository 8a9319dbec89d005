package jp.cylevia.teachme_biz.domain.manual.vo

import kotlin.jvm.JvmInline

/**
 * Number of "good job"s a manual received.
 */
@JvmInline
value class GoodJobCount(
    val value: Int
)
