/*
 * Backs the folder picker used while editing, where a folder row expands into its subfolders
 * followed by an extra "subfolder unset" row and every click is reported to the listener. The
 * click hooks override the base adapter and record the last subfolder or unset row picked in two
 * fields. showSubFolders then rebuilds the expanded rows from those fields, so the selection marks
 * come from regenerated rows rather than from highlighting by position. Creating a bookmark or
 * no-library row throws.
 */
package jp.cylevia.teachme_biz.controller.edit.property.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.list.AbstractExpandableRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewHolder
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem
import jp.cylevia.teachme_biz.controller.browse.list.FolderListAdapter.HeaderViewHolder
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.databinding.DialogFolderListItemBinding
import jp.cylevia.teachme_biz.databinding.DialogSubfolderListItemBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder

class ExpandableEditFolderRecyclerViewAdapter(
    private val folders: MutableList<ExpandableRecyclerViewItem>,
    private val listener: AbstractExpandableRecyclerViewAdapter.OnSubFolderSelectListener,
    selectedFolderId: Int,
    selectedSubFolderId: Int
) : AbstractExpandableRecyclerViewAdapter(folders) {

    /**
     * ID of the last subfolder clicked, or -1 for none. It is matched by subfolder ID alone, in
     * whichever folder is expanded.
     */
    private var lastSubfolderId: Int = -1
    /**
     * ID of the folder whose unset row was last clicked, or -1. Each click handler that sets one
     * of these two fields clears the other.
     */
    private var lastSubfolderUnsetClickedFolderId: Int = -1

    /**
     * This runs after both fields above hold -1, because Kotlin runs property initialisers and
     * init blocks in declaration order.
     */
    init {
        initializeItemPosition(selectedFolderId, selectedSubFolderId, listener, false)
    }

    /**
     * Returns the subfolders sorted by title, with isSelected recomputed from the two fields, and
     * a new unset row at the end. The sort changes folder.subfolders in place. Example: titles "b"
     * and "A" give ["A", "b", unset], because String.compareTo orders uppercase first; with
     * lastSubfolderId at -1, neither row is selected.
     */
    internal override fun generateSubFoldersIncludeUnset(folder: Folder): MutableList<ExpandableRecyclerViewItem> {
        val list = mutableListOf<ExpandableRecyclerViewItem>()
        folder.subfolders.sortWith { first, second -> first.title.compareTo(second.title) } // タイトルでソート
        folder.subfolders.forEach { sf ->
            sf.isSelected = sf.id == lastSubfolderId
        }
        list.addAll(folder.subfolders)
        val sfU = Subfolder.SubFolderUnset()
        // A new SubFolderUnset is made on each call, so marking it selected affects only this row
        // and not the shared INSTANCE that is sent to the listener.
        if (lastSubfolderUnsetClickedFolderId == folder.id) {
            sfU.isSelected = true // 直前のSubfolderクリック結果をフォルダ単位で反映
        }
        list.add(sfU)
        return list
    }

    internal override fun onFolderClicked(holder: RecyclerView.ViewHolder, folder: Folder) {
        // A folder that has subfolders keeps the remembered choice, so the choice shows again when
        // the rows are regenerated.
        if (!folder.hasSubfolders()) {
            // SubFolderを含まないフォルダをクリックしたので、この場合は直前の選択状態をリセットする
            lastSubfolderUnsetClickedFolderId = -1
            lastSubfolderId = -1
        }
        // このフォルダが選択されたことを外部へ通知する
        listener.onFolderSelected(folder)
    }

    internal override fun onAllManualClicked(holder: RecyclerView.ViewHolder) {
        // 全ての説明書を選択したことを外部へ通知する
        listener.onFolderSelected(Folder.FolderAll.INSTANCE)
    }

    internal override fun onSubFolderClicked(
        holder: RecyclerView.ViewHolder,
        folder: Folder,
        subFolder: Subfolder
    ) {
        lastSubfolderUnsetClickedFolderId = -1 // Folder単位のSubfolderUnset選択解除
        lastSubfolderId = subFolder.id // Subfolder単位での選択状態保持
        // このサブフォルダが選択されたことを外部へ通知する
        listener.onSubFolderSelected(folder, subFolder)
    }

    /**
     * The listener receives the shared SubFolderUnset.INSTANCE, not the row object made in
     * generateSubFoldersIncludeUnset.
     */
    internal override fun onSubFolderUnsetClicked(
        holder: RecyclerView.ViewHolder,
        folder: Folder
    ) {
        lastSubfolderUnsetClickedFolderId = folder.id // Folder単位のSubfolderUnset選択状態保持
        lastSubfolderId = -1 // Subfolder単位の選択解除
        // このフォルダのSubfolder未設定が選択されたことを外部へ通知する
        listener.onSubFolderSelected(folder, Subfolder.SubFolderUnset.INSTANCE)
    }

    internal override fun onCreateNoLibrary(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        // This adapter does not allow the no-library view type, so creating one throws.
        throw NotAllowedCallException()
    }

    internal override fun onCreateAllViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_folder_list_item, parent, false)
        return AllManualViewHolder(layoutView)
    }

    internal override fun onCreateBookmarkViewHolder(
        parent: ViewGroup
    ): ExpandableRecyclerViewHolder {
        // Kotlin has no checked exceptions, so this IllegalAccessException propagates unchecked
        // out of view holder creation.
        throw IllegalAccessException("編集側でブックマーク行は表示してはいけない")
    }

    internal override fun onCreateFolderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_folder_list_item, parent, false)
        return FolderViewHolder(layoutView)
    }

    internal override fun onCreateHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        // Header rows reuse the HeaderViewHolder of the browse-side FolderListAdapter with the
        // room list header layout.
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_list_header, parent, false)
        return HeaderViewHolder(layoutView)
    }

    internal override fun onCreateNoFolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_no_folder_list_item, parent, false)
        return NoFolderViewHolder(layoutView)
    }

    internal override fun onCreateSubFolderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        // Subfolder rows and unset rows share one layout. SubFolderUnsetViewHolder differs only in
        // setting its own icon.
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_subfolder_list_item, parent, false)
        return SubFolderViewHolder(layoutView)
    }

    internal override fun onCreateSubFolderUnsetViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandableRecyclerViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_subfolder_list_item, parent, false)
        return SubFolderUnsetViewHolder(layoutView)
    }


    /**
     * The all-manuals row reuses the folder item layout. Its item is cast to Folder, so an item of
     * any other type throws ClassCastException.
     */
    class AllManualViewHolder(
        view: View
    ) : ExpandableRecyclerViewHolder(view) {

        private val binding: DialogFolderListItemBinding = DialogFolderListItemBinding.bind(view)
        private val displayNameAll = view.context.getString(R.string.all_manuals_title)

        override fun show(
            item: ExpandableRecyclerViewItem
        ) {
            binding.setFolder(item as Folder)
            // Writes the localized title into the item object itself, so that object keeps this
            // display name afterwards.
            item.displayName = displayNameAll
        }

    }

    class FolderViewHolder(
        view: View
    ) : ExpandableRecyclerViewHolder(view) {
        private val binding: DialogFolderListItemBinding = DialogFolderListItemBinding.bind(view)

        override fun show(
            item: ExpandableRecyclerViewItem
        ) {
            binding.setFolder(item as Folder)
        }

    }

    /**
     * The no-folder row has a fixed layout, so it binds no data.
     */
    class NoFolderViewHolder(
        view: View
    ) : ExpandableRecyclerViewHolder(view) {

        override fun show(
            item: ExpandableRecyclerViewItem
        ) {
            // 何もせず。
            // 単に表示するだけ。
        }

    }

    class SubFolderViewHolder(
        view: View
    ) : ExpandableRecyclerViewHolder(view) {

        private val binding: DialogSubfolderListItemBinding = DialogSubfolderListItemBinding.bind(view)

        override fun show(
            item: ExpandableRecyclerViewItem
        ) {
            binding.subfolder = (item as Subfolder)
        }
    }

    class SubFolderUnsetViewHolder(
        view: View
    ) : ExpandableRecyclerViewHolder(view) {

        private val binding: DialogSubfolderListItemBinding = DialogSubfolderListItemBinding.bind(view)

        override fun show(
            item: ExpandableRecyclerViewItem
        ) {
            // The icon is set directly on the image view rather than through the bound Subfolder.
            binding.subfolder = (item as Subfolder)
            // サブフォルダ未設定用のアイコンを表示する
            binding.backgroundImageFolder.apply {
                setImageResource(R.drawable.subfolder_unset)
            }
        }
    }

    /**
     * Nothing needs clearing here, because generateSubFoldersIncludeUnset rewrites every
     * subfolder's isSelected whenever it runs.
     */
    override fun removeSubfoldersSelectionIfNeeded(subfolders: List<ExpandableRecyclerViewItem>) {
        // 何もしない。
    }

    override fun showSubFolders(
        folder: Folder,
        nextPosition: Int,
        currentPosition: Int
    ) {
        val generatedSubFolders = generateSubFoldersIncludeUnset(folder)
        // The rows are added to the list before the notify call, so the item count RecyclerView
        // sees matches the data. Example: two subfolders with nextPosition 4 add three rows at
        // positions 4 to 6, followed by notifyItemRangeInserted(4, 3).
        this.folders.addAll(nextPosition, generatedSubFolders)
        notifyItemRangeInserted(nextPosition, generatedSubFolders.size)
        updateSelectedFolder(folder, currentPosition)
    }

    /**
     * Selection in this list comes only from the isSelected flags set in
     * generateSubFoldersIncludeUnset.
     */
    override fun selectItemIfNeeded(
        newItem: ExpandableRecyclerViewItem,
        oldItem: ExpandableRecyclerViewItem?
    ) {
        // 編集用はリストPositionの選択表示はない。
    }

}
