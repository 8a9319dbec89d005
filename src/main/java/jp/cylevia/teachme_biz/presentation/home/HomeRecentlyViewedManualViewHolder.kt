/*
 * Hosts the recently viewed grid inside one home row, passes item clicks to callback, and shows
 * the see-more button only when dataSet is full. The owner replaces dataSet and then calls
 * updateAdapter, which either swaps the nested adapter's list or shows the empty view.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.databinding.ItemHomeRecentlyViewedManualsBinding
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewDataCollection

class HomeRecentlyViewedManualViewHolder(
  val view: View,
  var dataSet: RecentlyViewedManualItemViewDataCollection,
  val callback: (Long) -> Unit
) : RecyclerView.ViewHolder(view) {

  val binding = ItemHomeRecentlyViewedManualsBinding.bind(view)

  init {
    binding.recentlyViewedManualGridView.apply {
      // Span count 2 with HORIZONTAL orientation lays items out in two rows that scroll sideways.
      layoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.HORIZONTAL, false)
      adapter = RecentlyViewedManualAdapter(manualList = dataSet.value, callback)
      addItemDecoration(
        RecentlyViewedManualGridItemDecoration(view.context)
      )
    }

    binding.recentlyViewedManualSeeMore.visibility =
      if (dataSet.isFull) View.VISIBLE
      else View.INVISIBLE
  }

  fun updateAdapter() {
    // An empty set returns early, so the see-more visibility stays as it was.
    if (dataSet.isEmpty) {
      with(binding) {
        recentlyViewedManualEmptyView.visibility = View.VISIBLE
        recentlyViewedManualGridView.visibility = View.INVISIBLE
      }
      return
    } else {
      with(binding) {
        recentlyViewedManualEmptyView.visibility = View.INVISIBLE
        recentlyViewedManualGridView.visibility = View.VISIBLE
        (recentlyViewedManualGridView.adapter as RecentlyViewedManualAdapter?)?.let {
          it.manualList = dataSet.value
          it.notifyDataSetChanged()
        }
      }
    }
    binding.recentlyViewedManualSeeMore.visibility =
      if (dataSet.isFull) View.VISIBLE
      else View.INVISIBLE
  }
}
