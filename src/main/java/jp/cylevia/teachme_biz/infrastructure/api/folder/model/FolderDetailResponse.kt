/*
 * Models one folder's detail JSON and maps it to the domain FolderDetail. toFolderDetail builds a
 * Folder from the top-level fields, converting the numeric status through
 * FolderResponse.convertStatusToFolderType. It wraps each subfolder through toSubFolder and
 * derives how many published manuals belong to no subfolder.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.cylevia.teachme_biz.domain.ManualCount
import jp.cylevia.teachme_biz.domain.folder.entity.Folder
import jp.cylevia.teachme_biz.domain.folder.entity.FolderDetail
import jp.cylevia.teachme_biz.domain.folder.vo.FolderId
import jp.cylevia.teachme_biz.domain.folder.vo.FolderImage
import jp.cylevia.teachme_biz.domain.folder.vo.FolderName
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderCollection
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderNotSet

@JsonClass(generateAdapter = true)
data class FolderDetailResponse (
    val id: Long,
    val name: String,
    val image: FolderImageResponse?,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "published_contents_count")
    val numberOfPublishedManuals: Int,
    @Json(name = "status")
    val status: Int,
    @Json(name = "room_categories")
    val subfolders: List<SubFolderDetailResponse>,
) {

    fun toFolderDetail(): FolderDetail {
        // hasSubFolder comes only from whether room_categories is non-empty, not from any
        // subfolder count.
        val folder = Folder(
            id = FolderId(id),
            name = FolderName(name),
            folderImage = this.image?.let { FolderImage(it.thumbnailUrl) },
            numberOfPublishedManuals = ManualCount(numberOfPublishedManuals),
            folderType = FolderResponse.convertStatusToFolderType(status),
            hasSubFolder = subfolders.isNotEmpty(),
        )
        // This local shadows the subfolders property, so the code below uses this.subfolders to
        // reach the response list.
        val subfolders = SubFolderCollection(subfolders.map { it.toSubFolder() })
        // サブフォルダに属さないマニュアル数
        val subfolderNotSet = SubFolderNotSet(
            ManualCount(
                numberOfPublishedManuals
                        - this.subfolders.sumOf { it.numberOfPublishedManuals }
            )
        )
        return FolderDetail(
            folder = folder,
            subFolderCollection = subfolders,
            subFolderNotSet = subfolderNotSet,
        )
    }

}
