/*
 * Shows recently viewed published manuals in a RecyclerView, binding each row's data-binding
 * layout to one item and reporting taps to an ItemSelectListener. The adapter holds its own list,
 * which is only ever replaced as a whole through replaceAll.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.databinding.ItemPublishedManualListBinding
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData

class RecentlyViewedPublishedManualListAdapter(
    private val itemSelectListener: ItemSelectListener,
) : RecyclerView.Adapter<RecentlyViewedPublishedManualListAdapter.ManualViewHolder>() {

    interface ItemSelectListener {
        fun onItemSelected(manual: PublishedManualListViewData)
    }

    class ManualViewHolder(
        val binding: ItemPublishedManualListBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private val manualList: MutableList<PublishedManualListViewData> = mutableListOf()

    /**
     * Copies the elements of newList into the adapter's own list and redraws every row, so later
     * changes to the caller's list do not show until this is called again.
     */
    fun replaceAll(newList: List<PublishedManualListViewData>) {
        manualList.clear()
        manualList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = manualList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualViewHolder {
        val binding = ItemPublishedManualListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ManualViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManualViewHolder, position: Int) {
        holder.binding.manual = manualList[position]
        // The click reads manualList[position] at tap time, using the position captured when the
        // row was bound, so it reports whichever item sits at that index when tapped.
        holder.itemView.setOnClickListener {
            itemSelectListener.onItemSelected(manualList[position])
        }
    }
}
