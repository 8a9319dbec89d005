/*
 * Exposes the see-more footer's binding so the adapter can attach a click listener to its root
 * view.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.databinding.ItemHomeNewManualSeeMoreBinding

class HomeRecentlyUpdatedManualSeeMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val binding = ItemHomeNewManualSeeMoreBinding.bind(view)
}
