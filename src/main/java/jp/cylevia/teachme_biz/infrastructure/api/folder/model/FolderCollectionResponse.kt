/*
 * Holds the list decoded from the JSON "rooms" array and turns it into a domain FolderCollection.
 * Entries whose hasAvailableFolderStatusOnApp() is false are dropped, and the rest are converted
 * with toFolder() in their original order.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection

@JsonClass(generateAdapter = true)
data class FolderCollectionResponse(
    @Json(name = "rooms")
    val folders: List<FolderResponse>
) {
    fun toFolderCollection(): FolderCollection {
        return FolderCollection(
            folders
                .filter { it.hasAvailableFolderStatusOnApp() }
                .map { it.toFolder() }
        )
    }
}
