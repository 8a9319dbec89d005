package jp.cylevia.teachme_biz.infrastructure.repository.folder

import jp.cylevia.teachme_biz.domain.folder.entity.FolderDetail
import jp.cylevia.teachme_biz.domain.folder.repository.IFolderRepository
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection
import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient

class FolderRepository(
    private val apiClient: IFolderApiClient
) : IFolderRepository {

    override suspend fun fetchMyFolders(): FolderCollection =
        apiClient.fetchMyFolders().toFolderCollection()

    override suspend fun fetchFolderById(id: Long): FolderDetail =
        apiClient.fetchFolderBy(id).toFolderDetail()
}
