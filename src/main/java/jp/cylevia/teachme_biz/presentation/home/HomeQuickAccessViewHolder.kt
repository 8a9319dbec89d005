/*
 * Wraps the quick-access row's binding and lets the owning adapter attach callbacks to its
 * bookmark and QR code buttons; each setter replaces any earlier listener.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.databinding.ItemHomeQuickAccessBinding

class HomeQuickAccessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val binding = ItemHomeQuickAccessBinding.bind(view)

  fun setOnClickBookmarkListener(callback: () -> Unit) {
    binding.bookmarkButton.setOnClickListener { callback() }
  }

  fun setOnClickQrReaderListener(callback: () -> Unit) {
    binding.qrCodeButton.setOnClickListener { callback() }
  }
}
