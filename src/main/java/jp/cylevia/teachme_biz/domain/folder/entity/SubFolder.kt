/*
 * Immutable sub-folder entry with id, name and published-manual count; SubFolderCollection sorts
 * these by name.value.
 */
package jp.cylevia.teachme_biz.domain.folder.entity

import jp.cylevia.teachme_biz.domain.ManualCount
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderId
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderName

data class SubFolder(
    val id: SubFolderId,
    val name: SubFolderName,
    val publishedManualCount: ManualCount,
)
