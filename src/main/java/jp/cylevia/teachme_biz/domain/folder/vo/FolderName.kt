package jp.cylevia.teachme_biz.domain.folder.vo

import kotlin.jvm.JvmInline

/**
 * Display name of a folder.
 */
@JvmInline
value class FolderName(
    val value: String
)
