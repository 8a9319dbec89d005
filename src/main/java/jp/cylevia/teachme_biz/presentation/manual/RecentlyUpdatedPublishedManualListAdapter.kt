/*
 * Shows published manuals in a RecyclerView with an optional trailing progress row for paging.
 * Rows only grow through addDifferenceWith, which appends entries not already present. Binding the
 * footer while hasNext is true and no load is pending calls onLastItemVisible. isLoading then
 * blocks repeat requests until the next addDifferenceWith. Callers set hasNext themselves, and
 * clear empties the list and drops the footer.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ItemPublishedManualListBinding
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData

class RecentlyUpdatedPublishedManualListAdapter(
    private val visibleItemListener: VisibleItemListener,
    private val itemSelectListener: ItemSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val manualList: MutableList<PublishedManualListViewData> = mutableListOf()
    var hasNext = false
    var isLoading = false

    /**
     * Compares each new item only against manualList. Example: shown [A, B], new [A, B, C] appends
     * C and notifies an insert at position 2, count 1. isLoading is cleared even when nothing is
     * added.
     */
    fun addDifferenceWith(newList: List<PublishedManualListViewData>) {
        val addedManualList = mutableListOf<PublishedManualListViewData>()
        newList.forEach { newItem ->
            if (manualList.none { it.isTheSameAs(newItem) })
            addedManualList.add(newItem)
        }
        manualList.addAll(addedManualList)
        notifyItemRangeInserted(manualList.size - addedManualList.size, addedManualList.size)
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ManualViewHolder) {
            holder.binding.manual = manualList[position]
            holder.itemView.setOnClickListener {
                itemSelectListener.onItemSelected(manualList[position])
            }
        }
        // Position manualList.size is the footer, which exists only while hasNext is true. This
        // triggers one next-page request per load.
        if (position == manualList.size && !isLoading && hasNext) {
            isLoading = true
            visibleItemListener.onLastItemVisible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 is a manual row and 1 is the footer, as chosen by getItemViewType.
        val holder = if (viewType == 0) {
            val binding = ItemPublishedManualListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ManualViewHolder(binding)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.recycler_view_footer, parent, false)

            ProgressViewHolder(view)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == manualList.size) 1 else 0
    }

    override fun getItemCount(): Int {
        // Adds the footer slot, for example 5 manuals with hasNext gives 6 positions.
        return manualList.size + getProgressBarItemCount()
    }

    fun getProgressBarItemCount() = if (hasNext) 1 else 0

    fun clear() {
        manualList.clear()
        hasNext = false
        // A full refresh, since both the rows and the footer may disappear at once.
        notifyDataSetChanged()
    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ManualViewHolder(val binding: ItemPublishedManualListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ItemSelectListener {
        fun onItemSelected(manual: PublishedManualListViewData)
    }

    interface VisibleItemListener {
        fun onLastItemVisible()
    }
}
