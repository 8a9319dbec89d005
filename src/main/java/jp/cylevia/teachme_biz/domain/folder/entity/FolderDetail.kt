/*
 * Bundles a Folder with its sub-folders and a SubFolderNotSet value; fetchFolderById returns it.
 */
package jp.cylevia.teachme_biz.domain.folder.entity

import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderCollection
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderNotSet

data class FolderDetail(
    val folder: Folder,
    val subFolderCollection: SubFolderCollection,
    val subFolderNotSet: SubFolderNotSet,
)
