package jp.cylevia.teachme_biz.domain.common

import java.util.Date
import kotlin.jvm.JvmInline

/**
 * When a manual was last updated.
 */
@JvmInline
value class UpdateDateTime(
    val value: Date
)
