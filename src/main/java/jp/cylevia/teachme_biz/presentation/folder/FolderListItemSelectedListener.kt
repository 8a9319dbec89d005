/*
 * Handles a tap on a folder row by navigating from the folder list, with the folder's id and name
 * passed as arguments.
 */
package jp.cylevia.teachme_biz.presentation.folder

import androidx.navigation.fragment.findNavController
import jp.cylevia.teachme_biz.presentation.folder.model.FolderViewData
import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType

class FolderListItemSelectedListener(private val fragment: FolderListFragment) :
    FolderListViewAdapter.OnItemSelectedListener {
    override fun onItemSelected(data: FolderViewData) {
        // The hasSubFolder flag picks the destination. Only the published-manual route also passes
        // SubFolderType.None.
        val directions = if (data.hasSubFolder) {
            // このフォルダーがサブフォルダーを持っている場合
            FolderListFragmentDirections.actionFolderFragmentToSubFolderFragment(
                data.id,
                data.name
            )
        } else {
            // このフォルダーがサブフォルダーを持っていない場合
            FolderListFragmentDirections.actionFolderFragmentToPublishedManualListFragment(
                data.id,
                data.name,
                SubFolderType.None
            )
        }
        // Navigation uses the NavController of the fragment given at construction.
        fragment.findNavController().navigate(directions)
    }
}
