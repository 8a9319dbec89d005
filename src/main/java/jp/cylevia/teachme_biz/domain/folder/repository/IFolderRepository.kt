/*
 * Suspending contract for loading a FolderCollection or, by numeric id, a FolderDetail; callers
 * run it in a coroutine and handle IOException.
 */
package jp.cylevia.teachme_biz.domain.folder.repository

import java.io.IOException
import jp.cylevia.teachme_biz.domain.folder.entity.FolderDetail
import jp.cylevia.teachme_biz.domain.folder.vo.FolderCollection

interface IFolderRepository {
    @Throws(IOException::class)
    suspend fun fetchMyFolders(): FolderCollection

    @Throws(IOException::class)
    suspend fun fetchFolderById(id: Long): FolderDetail
}
