package jp.cylevia.teachme_biz.domain.manual.vo

import kotlin.jvm.JvmInline

/**
 * Cover text of a manual; empty when it has none.
 */
@JvmInline
value class ManualExplanation(
    val value: String
)
