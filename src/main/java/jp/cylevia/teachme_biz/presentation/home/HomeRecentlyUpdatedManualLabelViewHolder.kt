/*
 * Holds the new-manual label row and sets its see-more flag through data binding, first at
 * construction and again whenever updateNeedSeeMoreButton runs on rebind.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualLabelBinding

class HomeRecentlyUpdatedManualLabelViewHolder(
  view: View,
  needSeeMore: Boolean
) : RecyclerView.ViewHolder(view) {

  val binding = ItemHomeNewManualLabelBinding.bind(view)

  init {
    updateNeedSeeMoreButton(needSeeMore)
  }

  fun updateNeedSeeMoreButton(needSeeMore: Boolean) {
    binding.setNeedSeeMore(needSeeMore)
  }
}
