package jp.cylevia.teachme_biz.domain.manual.vo

import kotlin.jvm.JvmInline

/**
 * Title of a manual.
 */
@JvmInline
value class ManualTitle(
    val value: String
)
