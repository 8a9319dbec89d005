/*
 * Passes the folder id unchanged to fetchFolderById; an IOException from the repository reaches
 * the caller untouched.
 */
package jp.cylevia.teachme_biz.application.folder

import java.io.IOException
import jp.cylevia.teachme_biz.domain.folder.entity.FolderDetail
import jp.cylevia.teachme_biz.domain.folder.repository.IFolderRepository

class GetSubFolderListInteractor(
    private val repository: IFolderRepository
) : GetSubFolderListUseCase {
    @Throws(IOException::class)
    override suspend fun execute(folderId: Long): FolderDetail = repository.fetchFolderById(folderId)
}
