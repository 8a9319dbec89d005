package jp.cylevia.teachme_biz.domain

import kotlin.jvm.JvmInline

/**
 * Number of published manuals in a folder or sub-folder.
 */
@JvmInline
value class ManualCount(
    val value: Int
)
