package jp.cylevia.teachme_biz.application.folder

import java.io.IOException
import jp.cylevia.teachme_biz.domain.folder.entity.FolderDetail

interface GetSubFolderListUseCase {
    /**
     * The folder with its sub-folders and the count of manuals in no sub-folder.
     */
    @Throws(IOException::class)
    suspend fun execute(folderId: Long): FolderDetail
}
