/*
 * Spaces the recently viewed manual grid: every item gets a bottom margin, and only items before
 * the last two adapter positions also get a right margin.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.ui.dimenToPx

class RecentlyViewedManualGridItemDecoration(context: Context): RecyclerView.ItemDecoration() {
  private val margin = context.dimenToPx(R.dimen.home_recently_viewed_manual_item_margin)

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    outRect.bottom = margin
    // With 5 items, positions 0 to 2 get a right margin and positions 3 and 4 do not; without an
    // adapter the count is treated as 0.
    if (position < (parent.adapter?.itemCount ?: 0) - 2) {
      outRect.right = margin
    }
  }
}
