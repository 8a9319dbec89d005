package jp.cylevia.teachme_biz.domain.folder.vo

import kotlin.jvm.JvmInline

/**
 * Name of a sub-folder.
 */
@JvmInline
value class SubFolderName(
    val value: String
)
