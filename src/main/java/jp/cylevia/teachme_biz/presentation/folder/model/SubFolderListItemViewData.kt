/*
 * Row models for a sub-folder list. The class is sealed, so a when over its two kinds can be
 * exhaustive, and each kind passes its count to ManualContainer for display.
 */
package jp.cylevia.teachme_biz.presentation.folder.model

import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderCollection
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderNotSet

sealed class SubFolderListItemViewData(
    publishedManualCount: Int
) : ManualContainer(publishedManualCount) {

    data class SubFolderItem(
        val folderId: Long,

        val subFolderId: Long,

        val name: String,

        val publishedManualCount: Int,
    ) : SubFolderListItemViewData(publishedManualCount)

    data class SubFolderNotSetItem(
        val folderId: Long,

        val publishedManualCount: Int
    ) : SubFolderListItemViewData(publishedManualCount)

    companion object {

        fun createListFrom(
            folderId: Long,
            collection: SubFolderCollection,
            subFolderNotSet: SubFolderNotSet
        ): List<SubFolderListItemViewData> {
            val items = mutableListOf<SubFolderListItemViewData>()

            // Rows follow the order returned by sortedByName, not the collection's own order.
            items.addAll(
                collection.sortedByName().value.map { subFolder ->
                    SubFolderItem(
                        folderId = folderId,
                        subFolderId = subFolder.id.value,
                        name = subFolder.name.value,
                        publishedManualCount = subFolder.publishedManualCount.value
                    )
                }
            )

            // Appended even when collection is empty, so the list always ends with this row and is
            // never empty; for example, two sub-folders give three items.
            items.add(
                SubFolderNotSetItem(
                    folderId = folderId,
                    publishedManualCount = subFolderNotSet.numberOfPublishedManuals.value
                )
            )

            return items
        }
    }
}
