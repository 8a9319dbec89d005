package jp.cylevia.teachme_biz.domain.folder.vo

import kotlin.jvm.JvmInline

/**
 * URL of a folder's thumbnail image.
 */
@JvmInline
value class FolderImage(
    val url: String
)
