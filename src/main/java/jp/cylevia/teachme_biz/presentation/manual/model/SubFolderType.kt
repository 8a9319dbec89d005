/*
 * Keeps a sub-folder choice in a Serializable form and converts it into the domain TargetSubFolder
 * when needed.
 */
package jp.cylevia.teachme_biz.presentation.manual.model

import java.io.Serializable

import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderId
import jp.cylevia.teachme_biz.domain.manual.vo.TargetSubFolder

sealed class SubFolderType : Serializable {
    abstract fun toTargetSubFolder(): TargetSubFolder?

    object None : SubFolderType() {
        // None yields null, while NotSet yields TargetSubFolder.NotSet, so the two are different
        // results.
        override fun toTargetSubFolder(): TargetSubFolder? = null
    }

    class Id(val value: Long) : SubFolderType() {
        /**
         * The raw Long is wrapped in a new SubFolderId on each call.
         */
        override fun toTargetSubFolder(): TargetSubFolder = TargetSubFolder.SubFolder(
            SubFolderId(value)
        )
    }

    object NotSet : SubFolderType() {
        override fun toTargetSubFolder(): TargetSubFolder = TargetSubFolder.NotSet
    }
}
