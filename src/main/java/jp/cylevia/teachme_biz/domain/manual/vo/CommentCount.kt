/*
 * Wraps a manual's comment count as an Int value class, unchecked.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

import kotlin.jvm.JvmInline

@JvmInline
value class CommentCount(
    val value: Int
)
