/*
 * Holds the binding of a home-screen new-manual item and passes taps on to a callback as the bound
 * manual's id; a tap is ignored while no manual or id is bound.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualBinding

class ManualViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val binding: ItemHomeNewManualBinding = ItemHomeNewManualBinding.bind(view)

  fun setOnClickManualListener(callback: (Long) -> Unit) {
    binding.root.setOnClickListener {
      binding.manual?.manualId?.let { callback(it) }
    }
  }
}
