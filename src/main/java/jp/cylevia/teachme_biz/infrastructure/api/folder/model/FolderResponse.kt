/*
 * Maps a folder summary from the API into the domain Folder. It also decides which numeric
 * statuses the app accepts and whether each one becomes an internal or a public folder type.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.cylevia.teachme_biz.domain.ManualCount
import jp.cylevia.teachme_biz.domain.folder.entity.Folder
import jp.cylevia.teachme_biz.domain.folder.entity.FolderType
import jp.cylevia.teachme_biz.domain.folder.vo.FolderId
import jp.cylevia.teachme_biz.domain.folder.vo.FolderImage
import jp.cylevia.teachme_biz.domain.folder.vo.FolderName

@JsonClass(generateAdapter = true)
data class FolderResponse(
    val id: Long,
    val name: String,
    val image: FolderImageResponse?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "published_contents_count") val manualCount: Int,
    @Json(name = "status") val status: Int,
    @Json(name = "room_categories") val subfolders : List<SubFolderSummaryResponse>,
) {
    /**
     * True only for statuses 0 through 5; for example, status 6 gives false, while
     * convertStatusToFolderType(6) still returns PUBLIC.
     */
    fun hasAvailableFolderStatusOnApp(): Boolean =
        status == 0 || status == 1 || status == 2 || status == 3 || status == 4 || status == 5

    /**
     * The domain name comes from displayName, not name; the image keeps only its thumbnail URL,
     * and hasSubFolder is true when at least one room category was listed.
     */
    fun toFolder(): Folder {
        return Folder(
            id = FolderId(id),
            name = FolderName(displayName),
            folderImage = image?.let { FolderImage(it.thumbnailUrl) },
            numberOfPublishedManuals = ManualCount(manualCount),
            folderType = convertStatusToFolderType(status),
            hasSubFolder = subfolders.isNotEmpty()
        )
    }

    /**
     * Placed in the companion so a status can be mapped without a FolderResponse instance.
     */
    companion object {
        // Statuses 0 and 3 are internal; every other status is public
        fun convertStatusToFolderType(status: Int): FolderType =
            when (status) {
                0,3 -> {
                    FolderType.INTERNAL
                }
                1,2,4,5-> {
                    FolderType.PUBLIC
                }
                else -> FolderType.PUBLIC
            }
    }
}
