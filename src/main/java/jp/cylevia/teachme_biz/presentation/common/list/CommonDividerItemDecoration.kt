/*
 * Draws a 1dp divider in item_separator colour under every visible row of a RecyclerView and
 * reserves the room for it through item offsets. getItemOffsets gives each row 1dp of bottom space
 * but the last adapter item 64dp. onDraw then paints into the top 1dp of that space, narrowed to a
 * content_width_guide view's left and right edges when the row contains one.
 */
package jp.cylevia.teachme_biz.presentation.common.list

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
 * 汎用アイテムデコレーション
 * アイテム間にdecorationを設定する
 */
class CommonDividerItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    private val offsetDp = context.dpToPx(1)
    private val offsetDpExtra = context.dpToPx(64)
    private val offsetPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.item_separator)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // 最後のアイテムのみ下部の余白を広く取る
        val position = parent.getChildAdapterPosition(view) + 1
        parent.adapter?.let {
            // Adapter positions are 0-based, hence the +1: with 5 items the last has position 4, 4
            // + 1 = 5 equals itemCount, so it gets 64dp. With no adapter the offsets stay as the
            // superclass set them.
            outRect.bottom = if (position == it.itemCount) offsetDpExtra else offsetDp
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)

            // デフォルトのスペースを計算
            val rect = Rect(view.left, view.bottom, view.right, view.bottom + offsetDp)

            // オフセットを再計算 (Divider幅等任意のViewに合わせる)
            val guide: View? = view.findViewById(R.id.content_width_guide)
            if (guide != null) {
                rect.left = guide.left
                rect.right = guide.right
            }

            // デバイダーを描画する
            c.drawRect(rect, offsetPaint)
        }
    }

    companion object
}
