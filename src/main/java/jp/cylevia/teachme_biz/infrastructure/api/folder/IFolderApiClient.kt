/*
 * Suspending contract for folder fetches that returns decoded response models rather than Retrofit
 * Responses, so callers get a body or an exception.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder

import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderCollectionResponse
import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderDetailResponse

interface IFolderApiClient {
    suspend fun fetchMyFolders(): FolderCollectionResponse
    suspend fun fetchFolderBy(id: Long): FolderDetailResponse
}
