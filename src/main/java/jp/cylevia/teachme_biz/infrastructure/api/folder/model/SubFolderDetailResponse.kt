package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.cylevia.teachme_biz.domain.ManualCount
import jp.cylevia.teachme_biz.domain.folder.entity.SubFolder
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderId
import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderName

/**
 * One item of a folder's room_categories; the sub-folder's name arrives under title.
 */
@JsonClass(generateAdapter = true)
data class SubFolderDetailResponse(
    val id: Long,
    @Json(name = "title")
    val name: String,
    @Json(name = "published_contents_count")
    val numberOfPublishedManuals: Int,
) {

    fun toSubFolder(): SubFolder {
        return SubFolder(
            id = SubFolderId(id),
            name = SubFolderName(name),
            publishedManualCount = ManualCount(numberOfPublishedManuals),
        )
    }
}
