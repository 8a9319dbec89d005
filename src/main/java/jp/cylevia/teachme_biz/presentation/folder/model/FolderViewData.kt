/*
 * Maps each folder in a FolderCollection, in collection order, to a flat view model holding raw
 * id, name and count values. The count also goes to ManualContainer so the row can format it, and
 * imageUrl is null when the folder has no image.
 */
package jp.cylevia.teachme_biz.presentation.folder.model

import jp.cylevia.teachme_biz.domain.folder.entity.FolderType
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection

data class FolderViewData(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val publishedManualCount: Int,
    val folderType: FolderType,
    val hasSubFolder: Boolean
) : ManualContainer(publishedManualCount) {

    companion object {
        fun createListFrom(collection: FolderCollection): List<FolderViewData> = collection.value.map {
            FolderViewData(
                id = it.id.value,
                name = it.name.value,
                imageUrl = it.folderImage?.url,
                publishedManualCount = it.numberOfPublishedManuals.value,
                folderType = it.folderType,
                hasSubFolder = it.hasSubFolder
            )
        }
    }
}
