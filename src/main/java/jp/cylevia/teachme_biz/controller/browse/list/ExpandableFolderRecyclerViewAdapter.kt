/*
 * Supplies the tablet folder tree to a RecyclerView from a mutable item list shared with the base
 * adapter. The subclass inflates one view holder per row kind and routes clicks to the two
 * listeners. Expanding a folder that has subfolders loads that folder through the view model. Its
 * subfolders, sorted by title, are then spliced into the list at the given index, followed by the
 * shared unset-subfolder entry. Selection lives in each item's isSelected flag, so the adapter
 * clears the old item and sets the new one instead of tracking a position.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.databinding.TabletFolderListBookmarkItemBinding
import jp.cylevia.teachme_biz.databinding.TabletFolderListItemBinding
import jp.cylevia.teachme_biz.databinding.TabletSubfolderListItemBinding
import jp.cylevia.teachme_biz.databinding.TabletSubfolderUnsetListItemBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListViewModel

class ExpandableFolderRecyclerViewAdapter(
    private val folders : MutableList<ExpandableRecyclerViewItem>,
    private val listener: AbstractExpandableRecyclerViewAdapter.OnSubFolderSelectListener,
    private val bookmarkSelectListener: BookmarkSelectListener,
    private val viewModel: LeftSideFolderListViewModel,
    contractFolderId: Int,
    contractSubfolderId: Int
): AbstractExpandableRecyclerViewAdapter(folders){

    init {
        // Runs after the constructor properties are assigned, so the base class can set up the
        // initial position from the contract folder and subfolder ids with the listener available.
        initializeItemPosition(contractFolderId, contractSubfolderId, listener)
    }

    interface BookmarkSelectListener {
        fun onBookmarkSelected()
    }

    override fun onCreateFolderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablet_folder_list_item, parent, false)
        return FolderViewHolder(view)
    }

    override fun onCreateBookmarkViewHolder(parent: ViewGroup): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablet_folder_list_bookmark_item, parent, false)
        return BookmarkViewHolder(view)
    }

    override fun onCreateAllViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablet_folder_list_item, parent, false)
        return AllManualViewHolder(view)
    }

    override fun removeSubfoldersSelectionIfNeeded(subfolders: List<ExpandableRecyclerViewItem>) {
        // Only the flags are cleared; the items stay in the list.
        subfolders.forEach { it.isSelected = false }
    }

    override fun onSubFolderUnsetClicked(holder: RecyclerView.ViewHolder, folder: Folder) {
        listener.onSubFolderSelected(folder, Subfolder.SubFolderUnset.INSTANCE)
    }

    override fun onFolderClicked(holder: RecyclerView.ViewHolder, folder: Folder) {
        listener.onFolderSelected(folder)
    }

    override fun onSubFolderClicked(holder : RecyclerView.ViewHolder, folder: Folder, subFolder: Subfolder){
        listener.onSubFolderSelected(folder, subFolder)
    }

    override fun onAllManualClicked(holder: RecyclerView.ViewHolder) {
        // Any holder other than AllManualViewHolder goes to the bookmark listener.
        if(holder is AllManualViewHolder ) listener.onFolderSelected(Folder.FolderAll.INSTANCE)
        else bookmarkSelectListener.onBookmarkSelected()
    }

    override fun selectItemIfNeeded(newItem: ExpandableRecyclerViewItem, oldItem: ExpandableRecyclerViewItem?) {
        // A null old item means nothing was selected yet, so only the new item is flagged.
        oldItem?.isSelected = false
        newItem.isSelected = true
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_list_header, parent, false)
        // Header and empty-state holders come from FolderListAdapter and are not defined in this
        // adapter.
        return FolderListAdapter.HeaderViewHolder(view)
    }

    override fun onCreateNoLibrary(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_list_empty_library, parent, false)
        return FolderListAdapter.EmptyLibraryViewHolder(view)
    }

    override fun onCreateNoFolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_list_empty_folder, parent, false)
        return FolderListAdapter.EmptyFolderViewHolder(view)
    }

    override fun onCreateSubFolderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablet_subfolder_list_item, parent, false)
        return SubFolderViewHolder(view)
    }

    override fun onCreateSubFolderUnsetViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tablet_subfolder_unset_list_item, parent, false)
        return SubFolderUnsetViewHolder(view)
    }

    override fun showSubFolders(folder: Folder, folderIndex: Int, subfolderIndex: Int){
        // A folder with no subfolders is not expanded. Otherwise both the success and the failure
        // callback end in addSubFoldersToList, so the rows are inserted either way.
        if(folder.subfolders.size > 0){
            viewModel.loadFolder(folder.id).
                subscribe({ onSubFoldersLoaded(folder, this, folderIndex, subfolderIndex, it) },
                    { onSubFoldersLoadFailed(folder, this, folderIndex, subfolderIndex, it) })
        }
    }

    private fun onSubFoldersLoaded(folder: Folder, adapter: ExpandableFolderRecyclerViewAdapter, folderIndex : Int, subfolderIndex : Int, searchResultFolder : Folder) {
        // Replaces the folder's subfolders with those of the loaded folder before they are
        // inserted.
        folder.subfolders = searchResultFolder.subfolders
        adapter.addSubFoldersToList(folder, folderIndex, subfolderIndex)
    }

    private fun onSubFoldersLoadFailed(folder: Folder, adapter: ExpandableFolderRecyclerViewAdapter, folderIndex : Int, subfolderIndex : Int, error : Throwable){
        // On failure the existing subfolders are still shown, with count -1, which
        // displayManualCount renders as empty text.
        folder.subfolders.forEach { it.manualCount = -1 }
        adapter.addSubFoldersToList(folder, folderIndex, subfolderIndex)
    }

    private fun addSubFoldersToList(folder: Folder, folderIndex: Int, subfolderIndex: Int) {
        val subFoldersWithUnset = generateSubFoldersIncludeUnset(folder)
        // Inserting at folderIndex shifts later rows down. With folderIndex 3 and two subfolders
        // plus the unset entry, rows 3 to 5 become the new items, matching the range notified
        // next.
        folders.addAll(folderIndex, subFoldersWithUnset)
        notifyItemRangeInserted(folderIndex, subFoldersWithUnset.size)

        // Runs once the rows exist in the list, passing subfolderIndex on to the base class's
        // selection logic.
        updateSelectedItem(folder, subfolderIndex)
    }

    override fun generateSubFoldersIncludeUnset(folder: Folder): List<ExpandableRecyclerViewItem> {
        val result = ArrayList<ExpandableRecyclerViewItem>()

        // Sorts the folder's own list in place, so the order stays on the folder. String.compareTo
        // is case-sensitive, so uppercase titles sort before lowercase ones.
        folder.subfolders.sortWith(Comparator(::compareSubfoldersByTitle))
        result.addAll(folder.subfolders)

        // SubFolderUnset is one shared instance, so this overwrites its count for whichever folder
        // was expanded last.
        Subfolder.SubFolderUnset.INSTANCE.manualCount = folder.subFolderUnsetManualCount
        // The unset entry always comes after the sorted subfolders.
        result.add(Subfolder.SubFolderUnset.INSTANCE)

        return result
    }

    class FolderViewHolder(view: View) :
        ExpandableRecyclerViewHolder(view) {

        private val binding: TabletFolderListItemBinding = TabletFolderListItemBinding.bind(view)

        /**
         * Each holder casts the item to its own kind, so an item of the wrong type throws
         * ClassCastException.
         */
        override fun show(item: ExpandableRecyclerViewItem) {
            binding.setFolder(item as Folder)
        }
    }

    class BookmarkViewHolder(view: View) :
        ExpandableRecyclerViewHolder(view) {

        private val binding: TabletFolderListBookmarkItemBinding = TabletFolderListBookmarkItemBinding.bind(view)

        override fun show(item: ExpandableRecyclerViewItem) {
            binding.setFolder(item as Folder.Bookmark)
        }
    }

    class SubFolderViewHolder(view: View): ExpandableRecyclerViewHolder(view) {
        private val binding: TabletSubfolderListItemBinding = TabletSubfolderListItemBinding.bind(view)

        override fun show(item: ExpandableRecyclerViewItem) {
            binding.setSubfolder(item as Subfolder)
        }

    }

    class SubFolderUnsetViewHolder(view: View): ExpandableRecyclerViewHolder(view) {
        private val binding: TabletSubfolderUnsetListItemBinding = TabletSubfolderUnsetListItemBinding.bind(view)

        override fun show(item: ExpandableRecyclerViewItem) {
            binding.setSubfolder(item as Subfolder.SubFolderUnset)
        }

    }

    class AllManualViewHolder(view: View) :
        ExpandableRecyclerViewHolder(view) {

        private val binding: TabletFolderListItemBinding =
            TabletFolderListItemBinding.bind(view)

        private val displayNameAll = view.context.getString(R.string.all_manuals_title)

        override fun show(item: ExpandableRecyclerViewItem) {
            binding.setFolder(item as Folder.FolderAll)
            // Writes the localized title onto the FolderAll item after setFolder, overwriting any
            // displayName it carried.
            item.displayName = displayNameAll
        }
    }
}

/**
 * A private top-level function, usable only in this file and passed as a function reference to
 * build the Comparator.
 */
private fun compareSubfoldersByTitle(
    subfolder1 : Subfolder,
    subfolder2 : Subfolder
) = subfolder1.title.compareTo(subfolder2.title)
