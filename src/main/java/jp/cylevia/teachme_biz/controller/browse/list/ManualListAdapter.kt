/*
 * Adapts a mutable list of manual summaries to a paging RecyclerView, building one row per manual
 * from a data-bound layout and loading its thumbnail with Picasso. The same list instance is
 * handed to MoreLoadRecyclerViewAdapter, so appending through addToTail changes what both this
 * class and the base class see. Each row reports clicks through Callback with its position and
 * summary.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.BrowseContentsListItemBinding
import jp.cylevia.teachme_biz.domain.ManualSummary

class ManualListAdapter(
    private val context: Context,
    private val manualList: MutableList<ManualSummary>,
    recyclerView: RecyclerView,
    private val isLibrary: Boolean,
    moreLoadCallback: MoreLoadRecyclerViewAdapter.Callback,
    private val manualSelectCallback: Callback) :
    MoreLoadRecyclerViewAdapter(
        list = manualList,
        recyclerView = recyclerView,
        pageSize = DIVIDE_COUNT,
        callback = moreLoadCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: BrowseContentsListItemBinding =
            BrowseContentsListItemBinding.bind(view)
    }

    /**
     * マニュアル選択コールバック
     */
    interface Callback {

        /**
         * マニュアルが選択された
         *
         * @param position  選択された位置
         * @param manualSummary ManualSummary
         */
        fun onManualSelected(position: Int, manualSummary: ManualSummary)
    }

    /**
     * Appends a loaded page, refreshes every row, then reports the number of new items to the base
     * class's load-more handling. The list must grow before the notify so that rebound rows read
     * the new data.
     */
    fun addToTail(list : List<ManualSummary>) {
        this.manualList.addAll(list)
        this.notifyDataSetChanged()
        this.completeLoadMore(list.size)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.browse_contents_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindChildViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val manual: ManualSummary = manualList[position]
        if (holder is ViewHolder) {
            // data binding variable ids: 1 = manual summary, 6 = library flag
            holder.binding.setVariable(1, manual)
            holder.binding.setVariable(6, isLibrary)
            holder.binding.executePendingBindings()
            // Without a thumbnail URL the no-image drawable is set directly; otherwise Picasso
            // shows the loading drawable until the image arrives and the no-image drawable if
            // loading fails.
            if (manual.hasThumbnailUrl()) {
                Picasso.get().load(manual.cover.image?.thumbnailUrl).placeholder(R.drawable.nowloading_75)
                    .error(R.drawable.noimage_75).into(holder.binding.browseListImage)
            } else {
                holder.binding.browseListImage.setImageResource(R.drawable.noimage_75)
            }
        }

        // This is set for every holder, not only ViewHolder, and captures the position at bind
        // time.
        holder.itemView.setOnClickListener { manualSelectCallback.onManualSelected(position, manual) }

    }

    companion object {

        private const val DIVIDE_COUNT: Int = 20
    }

}
