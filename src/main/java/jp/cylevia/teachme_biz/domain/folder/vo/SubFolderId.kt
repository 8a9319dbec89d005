package jp.cylevia.teachme_biz.domain.folder.vo

import kotlin.jvm.JvmInline

/**
 * Server id of a sub-folder. toString gives the bare number, as request parameters send it.
 */
@JvmInline
value class SubFolderId(
    val value: Long
) {
    override fun toString(): String = value.toString()
}
