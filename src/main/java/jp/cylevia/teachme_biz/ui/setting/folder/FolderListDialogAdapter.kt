/*
 * Shows a flat list of Folder items in a dialog, where each item's subtype picks a numeric view
 * type that chooses both the layout and the click behaviour. Ordinary folders and the "all" entry
 * report onFolderSelected, the add entry reports onFolderAddSelected, and headers and the
 * no-folder row take no clicks. With canSelect, highlighting lives in each Folder's isSelected
 * flag.
 */
package jp.cylevia.teachme_biz.ui.setting.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewHolder
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem
import jp.cylevia.teachme_biz.controller.browse.list.FolderListAdapter
import jp.cylevia.teachme_biz.controller.edit.property.room.ExpandableEditFolderRecyclerViewAdapter
import jp.cylevia.teachme_biz.databinding.DialogFolderListItemBinding
import jp.cylevia.teachme_biz.databinding.DialogFolderSettingListItemBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder

/**
 * フォルダリスト dialog用のアダプター
 * フォルダが選択されたか
 * フォルダが追加された時が
 * わかるようにする。
 *
 * @param canSelect フォルダ選択後色をつくようにするかのフラッグ
 */
class FolderListDialogAdapter(val folders: List<Folder>, val listener: OnFolderSelectListener, val canSelect: Boolean) :
    RecyclerView.Adapter<ExpandableRecyclerViewHolder>() {

    companion object

    /**
     * Index of the highlighted item; because it starts at 0, the first selection clears isSelected
     * on item 0 whatever it held.
     */
    private var currentPosition = 0
    override fun getItemCount(): Int {
        return folders.size
    }

    /**
     * 1 header, 2 ordinary folder as fallback, 3 add entry, 4 no-folder row, 5 "all" entry; these
     * numbers must match the branches in onBindViewHolder and onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (folders[position]) {
            is Folder.FolderHeader -> 1
            is FolderListActivity.FolderAddItem -> 3
            is Folder.FolderNothing -> 4
            is Folder.FolderAll -> 5
            else -> 2
        }
    }

    /**
     * フォルダが選択されたときに、
     * 選択されたフォルダのUIを色づくようにする。
     * また、以前の選択フォルダのUIを戻すようにする。
     */
    fun updateSelectedItem(position: Int) {
        // Clearing before setting means reselecting the same position leaves it selected;
        // notifying both rows rebinds just them.
        folders[currentPosition].isSelected = false
        notifyItemChanged(currentPosition)
        folders[position].isSelected = true
        currentPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ExpandableRecyclerViewHolder, position: Int) {
        holder.show(folders[position])
        // Holders are reused only within one view type, so each bind of type 2, 3 or 5 replaces
        // the listener and types 1 and 4 never get one.
        when (holder.itemViewType) {

            5, 2 -> holder.itemView.setOnClickListener {
                // The lambda reads folders[position] with the position from bind time, and the
                // listener hears of the click before the highlight moves.
                listener.onFolderSelected(folders[position])
                if (canSelect) {
                    updateSelectedItem(position)
                }
            }
            3 -> holder.itemView.setOnClickListener {
                listener.onFolderAddSelected(folders[position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableRecyclerViewHolder {

        // Any type other than 1, 3, 4 or 5, including 2, gets a folder-settings row.
        return when (viewType) {
            1 -> FolderListAdapter.HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.room_list_header,
                    parent,
                    false
                )
            )
            3 -> FolderAddViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dialog_folder_add_list_item,
                    parent,
                    false
                )
            )
            4 -> ExpandableEditFolderRecyclerViewAdapter.NoFolderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.dialog_no_folder_list_item, parent, false)
            )
            5 -> FolderAllViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dialog_folder_list_item,
                    parent,
                    false
                )
            )
            else -> FolderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dialog_folder_setting_list_item,
                    parent, false
                )
            )
        }
    }


    interface OnFolderSelectListener {
        fun onFolderSelected(folder: Folder)
        fun onFolderAddSelected(folder: Folder)
    }


    class FolderViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {
        private val binding = DialogFolderSettingListItemBinding.bind(view)
        override fun show(item: ExpandableRecyclerViewItem) {
            // Only items of view type 2 reach this holder, so the cast matches.
            binding.setFolder(item as Folder)
        }
    }


    /**
     * 「すべて」用のViewHolder
     */
    class FolderAllViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {
        private val binding = DialogFolderListItemBinding.bind(view)
        private val displayNameAll = view.context.getString(R.string.folder_search_item_all)
        override fun show(item: ExpandableRecyclerViewItem) {
            val folder = item as Folder
            binding.setFolder(folder)
            // The label is written into the shared Folder item itself, so it stays changed after
            // this bind.
            folder.displayName = displayNameAll
        }
    }


    /**
     * 「フォルダを追加」用のViewHolder
     */
    class FolderAddViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {
        /**
         * Nothing is bound; the row shows only its inflated layout.
         */
        override fun show(item: ExpandableRecyclerViewItem) {

        }
    }
}
