/*
 * Adds a 1dp gap under each row of the speed list and paints it as a separator line; the last row
 * gets a 48dp gap instead. getItemOffsets reserves the space, and onDraw fills a 1dp strip below
 * every visible child with the separator colour.
 */
package jp.cylevia.teachme_biz.controller.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.ui.dpToPx

/**
 * Adapterにて設定した RecyclerViewに対する、ItemDecorationを提供する
 */
class SpeedControlListItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private val offsetDp: Int = context.dpToPx(1)
    private val offsetDpExtra: Int = context.dpToPx(48)
    private val offsetPaint: Paint = Paint().also {
        it.color =
            ContextCompat.getColor(context, R.color.video_speed_control_dialog_separator)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Converts the zero-based position into a count. For example, with 5 items the row at
        // position 4 gives 5 and gets the extra gap.
        val idx = parent.getChildAdapterPosition(view) + 1
        parent.adapter?.let {
            outRect.bottom = if (idx == it.itemCount) offsetDpExtra else offsetDp
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).also {
                c.drawRect(
                    Rect(it.left, it.bottom, it.right, it.bottom + offsetDp),
                    offsetPaint
                )
            }
        }
    }
}
