/*
 * Backs a paged list of published manuals with a sort header at position 0, one row per manual,
 * and a progress footer after the manuals while hasNext is true. Pages arrive through
 * addDifferenceWith, which appends only unseen manuals. Binding the last manual row asks
 * visibleItemListener for more, and isLoading blocks repeat requests until the next
 * addDifferenceWith. Taps go out through the listeners.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ItemPublishedManualListBinding
import jp.cylevia.teachme_biz.databinding.ItemSortMenuBinding
import jp.cylevia.teachme_biz.presentation.common.model.SortType
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData

class PublishedManualListAdapter(
    private val visibleItemListener: VisibleItemListener,
    private val itemSelectListener: ItemSelectListener,
    private val sortMenuClickListener: SortMenuClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val manualList: MutableList<PublishedManualListViewData> = mutableListOf()
    var hasNext = false
    private var isLoading = false
    private var currentSortType: SortType = SortType.ASC_NAME

    fun addDifferenceWith(newList: List<PublishedManualListViewData>) {
        // Rows are compared with isTheSameAs against those already held, so a re-sent page adds
        // nothing; duplicates within newList itself are kept.
        val diff = newList.filterNot { item ->
            manualList.any { it.isTheSameAs(item) }
        }
        // This is read before addAll, so the sort-label payload is sent only for the first page,
        // when the header is first added.
        val shouldUpdateSortTypeText = manualList.isEmpty()
        manualList.addAll(diff)
        // The rows are added, and the footer comes and goes with hasNext, which the caller sets
        // first, so every row is bound again.
        notifyDataSetChanged()
        if (shouldUpdateSortTypeText) {
            notifyItemChanged(0, UpdateSortMenuText)
        }
        isLoading = false
    }

    fun clear() {
        manualList.clear()
        hasNext = false
        notifyDataSetChanged()
    }

    /**
     * Example: 5 manuals with hasNext true give 5 + 1 header + 1 footer = 7 items.
     */
    override fun getItemCount(): Int = manualList.size + getSortMenuItemCount() + getProgressBarItemCount()

    /**
     * Type 2 is the sort header, type 1 is the footer at size + 1, just after the last manual, and
     * type 0 is a manual row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 2
        manualList.size + 1 -> 1 // NOTE: +1又はページングライブラリを参考にFooterに変更。
        else -> 0
    }

    private fun getProgressBarItemCount(): Int = if (hasNext) 1 else 0

    private fun getSortMenuItemCount(): Int = if (manualList.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ItemPublishedManualListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                ManualViewHolder(it)
            }
            2 -> ItemSortMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                SortMenuViewHolder(it)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_view_footer, parent, false)
                ProgressViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // The super call always runs the full two-argument bind. The payload branch then only
        // resets the sort label, and it looks at the first payload only.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                UpdateSortMenuText -> {
                    if (holder !is SortMenuViewHolder) return
                    holder.binding.setSortType(holder.itemView.context
                        .getString(currentSortType.keyLabel))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SortMenuViewHolder -> {
                holder.binding.setSortType(holder.itemView.context.getString(currentSortType.keyLabel))
                holder.binding.root.setOnClickListener {
                    sortMenuClickListener.onClickSortMenu()
                }
            }
            is ManualViewHolder -> {
                // Manual rows are shifted by one for the header, so position 1 shows
                // manualList[0].
                val manual = position - 1
                holder.binding.manual = manualList[manual]

                holder.itemView.setOnClickListener {
                    itemSelectListener.onItemSelected(manualList[manual])
                }
            }
        }
        // Because of that shift, position == manualList.size is the last manual row. Binding it
        // while more pages exist and none is loading requests the next page once.
        if (position == manualList.size && !isLoading && hasNext) {
            isLoading = true
            visibleItemListener.onLastItemVisible()
        }
    }

    class ManualViewHolder(val binding: ItemPublishedManualListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class SortMenuViewHolder(val binding: ItemSortMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * アイテム選択ハンドラ
     */
    interface ItemSelectListener {
        fun onItemSelected(item: PublishedManualListViewData)
    }

    /**
     * 最終アイテム表示ハンドラ
     */
    interface VisibleItemListener {
        fun onLastItemVisible()
    }

    /**
     * ソートメニュー
     */
    interface SortMenuClickListener {
        fun onClickSortMenu()
    }

    /**
     * Payload marker given to notifyItemChanged so the header rebinds only its sort label.
     */
    object UpdateSortMenuText

    /**
     * Nothing is notified here; the new label shows the next time the header is bound.
     */
    fun updateSortKeyName(sortType: SortType) {
        currentSortType = sortType
    }

    companion object
}
