/*
 * Immutable value carrying one folder's summary; the data class gives equality over every field
 * and copy().
 */
package jp.cylevia.teachme_biz.domain.folder.entity

import jp.cylevia.teachme_biz.domain.ManualCount
import jp.cylevia.teachme_biz.domain.folder.vo.FolderId
import jp.cylevia.teachme_biz.domain.folder.vo.FolderImage
import jp.cylevia.teachme_biz.domain.folder.vo.FolderName

data class Folder(
    val id: FolderId,
    val name: FolderName,
    val folderImage: FolderImage?,
    val numberOfPublishedManuals: ManualCount,
    val folderType: FolderType,
    val hasSubFolder: Boolean,
)
