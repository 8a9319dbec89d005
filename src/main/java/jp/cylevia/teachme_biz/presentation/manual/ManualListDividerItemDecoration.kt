/*
 * Draws thin separator lines between manual rows of a RecyclerView. getItemOffsets reserves a 1dp
 * gap under each row, and onDraw paints a rectangle in the item_separator color into that gap.
 * Position 0 gets neither gap nor line. The last row gets no gap, or a 64dp gap when
 * needLastDivider is set.
 */
package jp.cylevia.teachme_biz.presentation.manual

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
 * マニュアル一覧DividerItemDecoration
 */
class ManualListDividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val offsetPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.item_separator)
    }
    private val offsetDp = context.dpToPx(1)
    private val offsetDpExtra = context.dpToPx(64)
    var needLastDivider = false
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        val lastIndex = adapter.itemCount - 1
        outRect.bottom = when (pos) {
            // A single-item list has lastIndex 0, so this branch wins over the next one because it
            // is checked first.
            lastIndex -> if (needLastDivider) offsetDpExtra else 0
            0 -> 0
            else -> offsetDp
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The loop walks attached children by index; with needLastDivider false the last attached
        // child is left out.
        val count = parent.childCount - if (needLastDivider) 0 else 1
        repeat(count) { index ->
            val child = parent.getChildAt(index)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == 0) return@repeat
            val offset = Rect(
                child.left,
                child.bottom,
                child.right,
                child.bottom + offsetDp,
            )
            // A row whose layout holds content_width_guide gets a line spanning only that guide's
            // horizontal bounds; otherwise the line spans the whole child.
            val guideView = child.findViewById<View>(R.id.content_width_guide)
            if (guideView != null) {
                offset.left = guideView.left
                offset.right = guideView.right
            }
            c.drawRect(offset, offsetPaint)
        }
    }

    companion object
}
