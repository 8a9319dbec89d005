/*
 * Wraps a list in a RecyclerView adapter that adds a footer row and asks for the next page when
 * the user scrolls to the bottom. Subclasses supply the item rows through onCreateChildViewHolder
 * and onBindChildViewHolder, while the footer layout is inflated here. A list whose size equals
 * pageSize is treated as a full page that may have more after it. In that case the footer shows
 * and the scroll listener calls Callback.onLoadMore once. The caller then passes the fetched page
 * size to completeLoadMore, which either arms loading again or stops it.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R


/**
 * 次ページのコンテンツを取得するAdapter
 */
abstract class MoreLoadRecyclerViewAdapter(
    internal val list: List<*>,
    recyclerView: RecyclerView,
    private val pageSize: Int,
    callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_CELL = 2
    }

    /**
     * Blocks repeat onLoadMore calls until completeLoadMore resets it.
     */
    private var isLoading = false
    private var needMoreLoad = false

    init {
        if (list.size == pageSize) {
            needMoreLoad = true
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs when the scroll state changes and the list cannot move further down, so
            // reaching the bottom starts at most one load.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = if (!recyclerView.canScrollVertically(1) && !isLoading && needMoreLoad) {
                isLoading = true
                callback.onLoadMore()
            } else Unit
        })
    }

    internal fun completeLoadMore(listSize: Int) {
        isLoading = false
        // With pageSize 20, a fetch of 20 keeps the footer and allows another load, while a fetch
        // of 7 ends loading. getItemCount reads this flag, so the footer changes only once the
        // adapter is notified.
        needMoreLoad = listSize == pageSize
    }

    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindChildViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount() = if (needMoreLoad) list.size + 1 else list.size

    /**
     * The footer sits at index list.size, one past the last item, so child positions match list
     * indexes.
     */
    override fun getItemViewType(position: Int) = if (position == list.size) TYPE_FOOTER else TYPE_CELL

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CELL) {
            onBindChildViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == TYPE_CELL) {
        onCreateChildViewHolder(parent, viewType)
    } else {
        MoreLoadRecyclerViewAdapter.MoreLoadViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_footer, parent, false))
    }

    class MoreLoadViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface Callback {
        fun onLoadMore()
    }
}
