package jp.cylevia.teachme_biz.domain.common

import kotlin.jvm.JvmInline

/**
 * How many times a manual was viewed.
 */
@JvmInline
value class ViewCount(
    val value: Int
)
