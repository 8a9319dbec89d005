/*
 * Base adapter for one flat list in which an opened folder's subfolder rows are inserted directly
 * beneath it. All rows live in the shared mutable list. getItemViewType turns each item class into
 * a code, and onCreateViewHolder hands that code to the matching subclass factory.
 * onBindViewHolder attaches click handlers that expand, collapse or select rows, move the
 * isSelected and isOpened flags, and notify the changed rows. Subclasses supply the subfolder rows
 * and the selection hooks. initializeItemPosition restores a saved selection before display and
 * reports the selected row through OnSubFolderSelectListener.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.modelobject.Folder

/**
 * カテゴリとサブカテゴリを表示可能なリストアダプター
 */
abstract class AbstractExpandableRecyclerViewAdapter(val list: MutableList<ExpandableRecyclerViewItem>): RecyclerView.Adapter<ExpandableRecyclerViewHolder>() {
    /**
     * Restores the saved selection, where -1 means none. It first clears the selected flag on the
     * unset-subfolder singleton, because that flag otherwise persists across calls. If no Folder
     * has the saved ID, the all-manuals row is selected.
     */
    fun initializeItemPosition(
        selectedFolderId: Int,
        selectedSubFolderId: Int,
        listener: OnSubFolderSelectListener,
        canBeUnset: Boolean = true
    ) {
        Subfolder.SubFolderUnset.INSTANCE.isSelected = false

        val folder = list.find { it is Folder && it.id == selectedFolderId } as? Folder
        if (folder == null) {
            selectAllManualsIfExist()
            return
        }

        // -1は未選択
        val newSubFolderId = folder.findSelectedSubfolderId(selectedSubFolderId, canBeUnset)

        // When a subfolder is to be selected, the folder is expanded in place. Its generated rows,
        // including the unset row, go right after it, and the matching row is marked selected and
        // its position reported.
        if (selectedFolderId != -1 && newSubFolderId != -1) {
            val index = list.indexOf(folder)
            val newSubFolders = generateSubFoldersIncludeUnset(folder)
            folder.isOpened = true

            var selectedSubFolder: ExpandableRecyclerViewItem? = null
            newSubFolders.forEach {
                if (it is Subfolder && it.id == newSubFolderId) {
                    it.isSelected = true
                    selectedSubFolder = it
                }
            }
            // For example, a folder at index 2 with four generated rows puts them at 3..6. The
            // selected flag was set on these same objects, so indexOf finds the selected row
            // afterwards.
            list.addAll(index + 1, newSubFolders)

            // If no generated row has the subfolder ID, the folder stays open, but the all-manuals
            // row is selected.
            if (selectedSubFolder != null) {
                returnSelectedItemPosition(listener, selectedSubFolder!!)
            } else {
                selectAllManualsIfExist()
            }
        } else if (selectedFolderId != -1) {
            // Folder-only selection marks the folder and reports its own position without
            // expanding it.
            folder.isSelected = true

            returnSelectedItemPosition(listener, folder)
        } else {
           selectAllManualsIfExist()
        }
    }

    /**
     * There is one factory per row type code; onCreateViewHolder chooses among them.
     */
    internal abstract fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateAllViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateNoLibrary(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateNoFolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateFolderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateSubFolderViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateSubFolderUnsetViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder

    internal abstract fun onCreateBookmarkViewHolder(parent: ViewGroup): ExpandableRecyclerViewHolder

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Row codes are 1 header, 2 plain folder (the fallback), 3 subfolder, 4 all manuals, 5 no
     * folder, 6 no library, 7 unset subfolder and 8 bookmark.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]

        return when {
            item is Folder.FolderHeader -> 1
            item is Folder.FolderAll -> 4
            item is Folder.FolderNothing -> 5
            item is Folder.NoLibrary -> 6
            // The order matters: SubFolderUnset is checked before the Subfolder case, so an unset
            // row gets 7 rather than 3.
            item is Subfolder.SubFolderUnset -> 7
            item is Subfolder -> 3
            item is Folder.Bookmark -> 8
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: ExpandableRecyclerViewHolder, position: Int) {
        holder.show(list[position])

        when (getItemViewType(position)) {
            2 -> {
                val folder = list[position] as Folder

                // A folder tap has three outcomes: select a leaf folder, collapse its own open
                // rows, or expand it after closing any other expanded group.
                holder.itemView.setOnClickListener {
                    onFolderClicked(holder, folder)

                    val index = list.indexOf(folder)
                    val nextIndex = index + 1

                    // A folder with no subfolders is just selected, and any other expanded group
                    // is closed.
                    if (folder.subfolders.size == 0) {
                        updateSelectedItem(folder, index)
                        removeVisibleSubFolders()
                    } else if (index < list.size - 1 && list[nextIndex] is Subfolder) {
                        removeSubFolders(index, folder)
                        updateSelectedFolder(folder, index)
                    } else {
                        // 表示中の子カテゴリを閉じてから、タップされたカテゴリの子カテゴリを表示
                        removeVisibleSubFolders()

                        // The index is read again because closing rows above shifts this folder.
                        // For example, a folder at 6 moves to 3 when rows 2..4 close, and its
                        // subfolders are then shown from 4.
                        val newI = list.indexOf(folder)
                        showSubFolders(folder, newI + 1, newI)
                    }
                }
            }
            3 -> {
                val subfolder = list[position] as Subfolder

                holder.itemView.setOnClickListener {
                    updateSelectedItem(list[position], position)
                    // The parent is found by walking upward from the tapped row.
                    onSubFolderClicked(holder, findFolder(position), subfolder)
                }
            }
            // The all-manuals and bookmark rows select themselves, run the callback, and then
            // collapse any expanded group.
            4, 8 -> {
                holder.itemView.setOnClickListener {
                    updateSelectedItem(list[position], position)
                    onAllManualClicked(holder)
                    removeVisibleSubFolders()
                }
            }
            7 -> {
                holder.itemView.setOnClickListener {
                    updateSelectedItem(list[position], position)
                    onSubFolderUnsetClicked(holder, findFolder(position))
                }
            }
        }
    }

    /**
     * Walks backward from the row above the given position and returns the first Folder it meets.
     * For example, from position 5 it checks 4, then 3, and so on. It expects a Folder somewhere
     * above the position.
     */
    fun findFolder(subFolderPosition: Int): Folder {
        var index = subFolderPosition - 1
        while (true) {
            val folderItem = list[index]
            if (folderItem is Folder) {
                return folderItem
            }
            index--
        }
    }

    /**
     * Codes without their own case, including 2, go to the folder factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {
        val holder: ExpandableRecyclerViewHolder

        when (viewType) {
            1 -> holder = onCreateHeaderViewHolder(parent, viewType)
            4 -> holder = onCreateAllViewHolder(parent, viewType)
            5 -> holder = onCreateNoFolder(parent, viewType)
            6 -> holder = onCreateNoLibrary(parent, viewType)
            8 -> holder = onCreateBookmarkViewHolder(parent)
            3 -> holder = onCreateSubFolderViewHolder(parent, viewType)
            7 -> holder = onCreateSubFolderUnsetViewHolder(parent, viewType)
            else -> holder = onCreateFolderViewHolder(parent, viewType)
        }

        return holder
    }

    /**
     * 子カテゴリ表示処理
     *
     * @param folder 選択されたカテゴリ
     * @param childStartPos 表示するアイテムの開始位置
     * @param folderPos カテゴリ位置
     */
    internal abstract fun showSubFolders(folder: Folder, childStartPos: Int, folderPos: Int)

    internal abstract fun onAllManualClicked(holder: RecyclerView.ViewHolder)

    internal abstract fun onFolderClicked(holder: RecyclerView.ViewHolder, folder: Folder)

    internal abstract fun onSubFolderClicked(holder: RecyclerView.ViewHolder, folder: Folder, subFolder: Subfolder)

    internal abstract fun onSubFolderUnsetClicked(holder: RecyclerView.ViewHolder, folder: Folder)

    /**
     * 親カテゴリ下の子カテゴリ取得
     *
     * @param parentFolder 親カテゴリ
     * @return 子カテゴリ一覧、「なし」のカテゴリなどを含む
     */
    internal abstract fun generateSubFoldersIncludeUnset(parentFolder: Folder): List<ExpandableRecyclerViewItem>

    /**
     * カテゴリ直下の子カテゴリと「なし」をリストから削除
     */
    fun removeSubFolders(position: Int, folder: Folder) {
        // The removal count is the folder's subfolders plus one unset row, so it relies on exactly
        // those rows following the folder. For example, a folder at 2 with three subfolders
        // removes rows 3..6.
        val startPosition = position + 1
        val count = folder.subfolders.size + 1
        val subfolders = list.subList(startPosition, startPosition + count)
        // The subclass hook runs before the rows are cleared, so it can still inspect them.
        removeSubfoldersSelectionIfNeeded(subfolders)
        // Clearing the subList view removes the rows from the backing list itself.
        subfolders.clear()
        notifyItemRangeRemoved(startPosition, count)
    }

    /**
     * 表示中の子カテゴリがあればリストから削除
     */
    fun removeVisibleSubFolders() {
        // Stops at the first folder followed by a subfolder row, so each call collapses one group.
        // A list with fewer than two rows is left unchanged.
        for (index in 0 until list.size - 1) {
            val item = list[index]
            val nextItem = list[index + 1]
            if (item is Folder && nextItem is Subfolder) {
                removeSubFolders(index, item)
                return
            }
        }
    }

    /**
     * アイテムの開閉と選択のフラグを確認
     *
     * @param newItem タップされたカテゴリ
     * @param oldSelectedItem 以前に選択したカテゴリ
     */
    internal abstract fun selectItemIfNeeded(newItem: ExpandableRecyclerViewItem, oldSelectedItem: ExpandableRecyclerViewItem?)

    /**
     * 子カテゴリ一覧表示中の場合、子カテゴリ下のマニュアル一覧選択した場合リストから子カテゴリを削除
     *
     * @param subfolders 削除する子カテゴリ一覧
     */
    internal abstract fun removeSubfoldersSelectionIfNeeded(subfolders: List<ExpandableRecyclerViewItem>)

    fun returnSelectedItemPosition(listener: OnSubFolderSelectListener, selectedSubFolder: ExpandableRecyclerViewItem) {
        listener.onInitializeFinished(list.indexOf(selectedSubFolder))
    }

    /**
     * Does nothing if the list has no all-manuals row.
     */
    fun selectAllManualsIfExist() {
        list.find {
            it is Folder.FolderAll
        }?.isSelected = true
    }

    /**
     * 選択したカテゴリアイテムの開閉状態を切り替える
     */
    fun toggleFolderOpenStatusIfNeeded(folder: ExpandableRecyclerViewItem) {
        if (folder is Folder) {
            // Any other opened Folder, compared by id, is closed and redrawn before the tapped
            // folder's open flag flips. Items that are not Folders are left unchanged.
            val oldFolder = list.find { it.isOpened && it is Folder && it.id != folder.id }

            if (oldFolder != null) {
                oldFolder.isOpened = false
                notifyItemChanged(list.indexOf(oldFolder))
            }
            folder.isOpened = !folder.isOpened
        }
    }

    /**
     * 選択したカテゴリと以前選択されたアイテムの表示を更新
     *
     * @param folder タップされたカテゴリ
     * @param position 指定されたカテゴリの位置
     */
    fun updateSelectedFolder(folder: ExpandableRecyclerViewItem, position: Int) {
        // The previously selected row is captured before the toggle, so the subclass hook can
        // compare the old and new rows and both can be redrawn.
        val oldSelectedSubFolder = list.find { it.isSelected }
        toggleFolderOpenStatusIfNeeded(folder)
        selectItemIfNeeded(folder, oldSelectedSubFolder)

        notifyItemChanged(list.indexOf(oldSelectedSubFolder))
        notifyItemChanged(position)
    }

    /**
     * 選択したカテゴリアイテムの開閉状態を切り替え、既に選択されたアイテムがある場合、選択状態を解除
     *
     * @param folder タップされたアイテム
     * @param position 指定されたアイテムの位置
     */
    fun updateSelectedItem(folder: ExpandableRecyclerViewItem, position: Int) {
        // Only the first selected row found is cleared. The tapped item then becomes selected,
        // whatever its type.
        val oldSelectedItem = list.find { it.isSelected }

        toggleFolderOpenStatusIfNeeded(folder)

        if (oldSelectedItem != null) {
            oldSelectedItem.isSelected = false
        }

        notifyItemChanged(list.indexOf(oldSelectedItem))

        folder.isSelected = true
        notifyItemChanged(position)
    }

    companion object

    /**
     * Within this class, only onInitializeFinished is called, from initializeItemPosition.
     */
    interface OnSubFolderSelectListener {
        /**
         * アダプターの初期処理完了時
         *
         * @param position 位置指定
         */
        fun onInitializeFinished(position: Int)

        fun onFolderSelected(folder: Folder)

        fun onSubFolderSelected(folder: Folder, subFolder: Subfolder)
    }
}
