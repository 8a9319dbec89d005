/*
 * Holds the binding of a recently viewed manual item and passes taps on to a callback as the bound
 * manual's id; a tap is ignored while no manual or id is bound.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.databinding.ItemHomeRecentlyViewedManualBinding

class RecentlyViewedManualViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val binding = ItemHomeRecentlyViewedManualBinding.bind(view)

  fun setOnClickManualListener(callback: (Long) -> Unit) {
    binding.root.setOnClickListener {
      binding.manual?.manualId?.let { callback(it) }
    }
  }
}
