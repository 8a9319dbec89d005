/*
 * Shows recently viewed manual view data in a RecyclerView and binds the item at each position
 * into its holder. Every holder it creates reports taps to callback as a manual id.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewData

class RecentlyViewedManualAdapter(
  var manualList: List<RecentlyViewedManualItemViewData>,
  private val callback: (Long) -> Unit
) : RecyclerView.Adapter<RecentlyViewedManualViewHolder>() {

  override fun getItemCount(): Int {
    return manualList.size
  }

  override fun onBindViewHolder(holder: RecentlyViewedManualViewHolder, position: Int) {
    holder.binding.manual = manualList[position]
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyViewedManualViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_recently_viewed_manual, parent, false)
    val viewHolder = RecentlyViewedManualViewHolder(view)
    // Set once per created holder; the id is read from the binding at click time, so a recycled
    // holder reports the manual it currently shows.
    viewHolder.setOnClickManualListener { callback(it) }
    return viewHolder
  }
}
