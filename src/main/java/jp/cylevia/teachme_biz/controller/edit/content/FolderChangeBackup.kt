/*
 * Holds an immutable copy of a content's folder id, subfolder id, folder status, update dates,
 * sync status and publish status, so they can be restored later; only the two dates may be null.
 */
package jp.cylevia.teachme_biz.controller.edit.content

import java.util.Date

import jp.cylevia.teachme_biz.model.modelobject.PublishStatus
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus

data class FolderChangeBackup(
        val folderId: Int,
        val subFolderId: Int,
        val folderStatus: Int,
        val updateDate: Date?,
        val contentUpdateDate: Date?,
        val syncStatus: SyncStatus,
        val publishStatus: PublishStatus
)
