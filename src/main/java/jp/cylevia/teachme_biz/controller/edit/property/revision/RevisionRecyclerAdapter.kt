/*
 * Shows revision rows in a RecyclerView from a fixed list of RevisionItem values. getItemViewType
 * maps each item's subclass to a view type code, and onCreateViewHolder inflates the layout for
 * that code. onBindViewHolder then passes the item to the row's data binding. The input row also
 * gets the shared ApprovalApplicationViewModel. The list is held as given, so its order and size
 * decide the rows.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem
import jp.cylevia.teachme_biz.controller.util.textinput.InputtableTextFilter
import jp.cylevia.teachme_biz.databinding.ItemRevisionHeaderBinding
import jp.cylevia.teachme_biz.databinding.ItemRevisionHistoryBinding
import jp.cylevia.teachme_biz.databinding.ItemRevisionInputBinding

class RevisionRecyclerAdapter(
    private val revisionItemList: List<RevisionItem>,
    private val viewModel: ApprovalApplicationViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each code
     * must map to one layout.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_INPUT = 1
        private const val ITEM_VIEW_TYPE_HISTORY = 2
        private const val ITEM_VIEW_TYPE_EMPTY = 3
    }


    // 各アイテムのビュータイプ
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed RevisionItem subclasses, so a new subclass needs
        // a new view type here.
        return when (revisionItemList[position]) {
            is RevisionItem.Header -> ITEM_VIEW_TYPE_HEADER
            is RevisionItem.Input -> ITEM_VIEW_TYPE_INPUT
            is RevisionItem.History -> ITEM_VIEW_TYPE_HISTORY
            is RevisionItem.Empty -> ITEM_VIEW_TYPE_EMPTY
        }
    }

    // リストに表示するビューの数
    override fun getItemCount(): Int {
        return revisionItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // EmptyViewHolder matches no branch, so nothing is bound for empty rows.
        when (holder) {
            is InputViewHolder -> {
                // The cast matches because this holder's type was chosen from this same position's
                // item in getItemViewType.
                holder.binding.setItem(revisionItemList[position] as RevisionItem.Input)
                holder.binding.setViewModel(viewModel)

                // Assigning filters replaces any filters set in the layout, and this runs again on
                // every bind of a recycled holder.
                holder.binding.revisionEditText.filters = arrayOf(InputtableTextFilter())
                // 1000 equals RevisionValidator.MAX_DESCRIPTION_LENGTH, so the counter and the
                // validation use the same limit.
                holder.binding.inputLengthCountView.setMaxLength(1000)
            }
            is HistoryViewHolder -> {
                holder.binding.setItem(revisionItemList[position] as RevisionItem.History)
            }
            is HeaderViewHolder -> {
                holder.binding.setItem(revisionItemList[position] as RevisionItem.Header)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch handles ITEM_VIEW_TYPE_HEADER and any other code by inflating the header
        // layout.
        return when(viewType) {
            ITEM_VIEW_TYPE_INPUT -> {
                val view = inflater.inflate(R.layout.item_revision_input, parent,false)
                InputViewHolder(view)
            }
            ITEM_VIEW_TYPE_HISTORY -> {
                val view = inflater.inflate(R.layout.item_revision_history, parent,false)
                HistoryViewHolder(view)
            }
            ITEM_VIEW_TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.item_revision_empty, parent,false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_revision_header, parent,false)
                HeaderViewHolder(view)
            }
        }
    }

    class HeaderViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once to the inflated view when the holder is created, then reused for every bind.
         */
        val binding: ItemRevisionHeaderBinding = ItemRevisionHeaderBinding.bind(view)
    }

    class InputViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRevisionInputBinding = ItemRevisionInputBinding.bind(view)
    }

    class EmptyViewHolder (view: View): RecyclerView.ViewHolder(view)

    class HistoryViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRevisionHistoryBinding = ItemRevisionHistoryBinding.bind(view)
    }

}
