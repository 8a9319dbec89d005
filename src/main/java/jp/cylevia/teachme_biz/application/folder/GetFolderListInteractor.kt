package jp.cylevia.teachme_biz.application.folder

import java.io.IOException
import jp.cylevia.teachme_biz.domain.folder.repository.IFolderRepository
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection

class GetFolderListInteractor(
    private val repository: IFolderRepository
) : GetFolderListUseCase {
    /**
     * Fetches the user's folders from the server in the order it returns them.
     */
    @Throws(IOException::class)
    override suspend fun execute(): FolderCollection = repository.fetchMyFolders()
}
