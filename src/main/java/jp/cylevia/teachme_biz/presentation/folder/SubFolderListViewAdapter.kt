/*
 * Shows a fixed list of sub-folder entries in two row kinds. A not-set entry gets view type 1 and
 * its own layout; every other entry gets type 0. Binding casts the holder and item to match the
 * type, fills the row, and sets a click handler that passes that typed item to the listener. The
 * list is set in the constructor and never changed here.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.presentation.folder.model.SubFolderListItemViewData

/**
 * サブフォルダ一覧RecyclerView用アダプタ
 */
class SubFolderListViewAdapter(
    private val dataSet: List<SubFolderListItemViewData>,
    private val listener: OnItemSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataSet.size

    override fun getItemViewType(position: Int): Int {
        val data = dataSet[position]
        // For example, a list holding a folder item and then a not-set item gives types 0 and 1.
        return if (data is SubFolderListItemViewData.SubFolderNotSetItem) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as SubFolderItemViewHolder).apply {
                    val item = dataSet[position] as SubFolderListItemViewData.SubFolderItem
                    applyData(item)
                    // The handler is replaced on every bind, so a recycled row reports the item at
                    // its current position.
                    itemView.setOnClickListener {
                        listener.onSubFolderSelected(item)
                    }
                }
            }
            1 -> {
                (holder as SubFolderNotSetItemViewHolder).apply {
                    val item = dataSet[position] as SubFolderListItemViewData.SubFolderNotSetItem
                    applyData(item)
                    itemView.setOnClickListener {
                        listener.onSubFolderNotSetSelected(item)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any type other than 1 gets the normal sub-folder layout, matching the 0 branch in
        // binding.
        return when (viewType) {
            1 -> SubFolderNotSetItemViewHolder(
                inflater.inflate(
                    R.layout.item_sub_folder_not_set,
                    parent,
                    false
                )
            )
            else -> SubFolderItemViewHolder(
                inflater.inflate(
                    R.layout.item_sub_folder,
                    parent,
                    false
                )
            )
        }
    }

    companion object

    interface OnItemSelectedListener {
        fun onSubFolderSelected(item: SubFolderListItemViewData.SubFolderItem)
        fun onSubFolderNotSetSelected(item: SubFolderListItemViewData.SubFolderNotSetItem)
    }
}
