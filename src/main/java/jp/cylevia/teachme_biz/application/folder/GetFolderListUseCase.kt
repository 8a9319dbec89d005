package jp.cylevia.teachme_biz.application.folder

import java.io.IOException
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection

interface GetFolderListUseCase {
    /**
     * The folders the signed-in user can browse ("All folders").
     */
    @Throws(IOException::class)
    suspend fun execute(): FolderCollection
}
