/*
 * Answers approval questions about folders by parsing a JSON folder list with Gson and finding
 * folders by ID. Each method parses the JSON again on every call. A folder ID that is not in the
 * list counts as not requiring approval and as having no approver.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

import jp.cylevia.teachme_biz.common_api.GsonInitializer
import jp.cylevia.teachme_biz.model.modelobject.Folders

class FolderFormatter {

    /**
     * Returns false when no folder has this ID.
     */
    fun extractRequiredApproval(json: String, folderId: Int): Boolean {
        val folders = GsonInitializer.Tm.initialize().fromJson(json, Folders::class.java)
        return folders.folders.find { it.id == folderId }?.isRequiredApproval ?: false
    }

    fun classifyFolderMoveType(json: String, oldFolderId: Int, newFolderId: Int): FolderMoveType {
        val folders = GsonInitializer.Tm.initialize().fromJson(json, Folders::class.java)
        // If either folder is absent, the result is OFF_TO_OFF. For example, an old folder that
        // requires approval and a new ID not in the list give OFF_TO_OFF, not ON_TO_OFF.
        val oldFolder = folders.folders.find { it.id == oldFolderId }
            ?: return FolderMoveType.OFF_TO_OFF
        val newFolder = folders.folders.find { it.id == newFolderId } ?: return FolderMoveType.OFF_TO_OFF

        return when {
            oldFolder.isRequiredApproval && newFolder.isRequiredApproval -> FolderMoveType.ON_TO_ON
            oldFolder.isRequiredApproval && !newFolder.isRequiredApproval -> FolderMoveType.ON_TO_OFF
            !oldFolder.isRequiredApproval && newFolder.isRequiredApproval -> FolderMoveType.OFF_TO_ON
            else -> FolderMoveType.OFF_TO_OFF
        }
    }

    fun extractApproverNameFromJson(json: String, folderId: Int): String? {
        val folders = GsonInitializer.Tm.initialize().fromJson(json, Folders::class.java)
        // The let block runs even when the chain yields null, so a missing folder or an empty
        // approver list gives null. Otherwise it returns the first approver's displayName, or name
        // if displayName is null.
        return folders.folders.find { it.id == folderId }?.approvers?.firstOrNull().let { user ->
            user?.displayName ?: user?.name
        }
    }

    enum class FolderMoveType {
        ON_TO_ON,
        ON_TO_OFF,
        OFF_TO_ON,
        OFF_TO_OFF
    }
}
