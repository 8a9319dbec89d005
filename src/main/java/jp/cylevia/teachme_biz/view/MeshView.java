/*
 * Overlay that shades the parts of the view to the left and right of a selected horizontal range
 * with a translucent paint, leaving the range itself clear.
 */
package jp.cylevia.teachme_biz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.cylevia.teachme_biz.R;

/**
 * 映像全体を覆って動画の選択した範囲外を網掛けで表示する
 */
public class MeshView extends View {

    public Paint meshPaint;
    public Rect selectionRange;


    public MeshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        meshPaint = new Paint();
        meshPaint.setColor(ContextCompat.getColor(context, R.color.black_transparent_99));
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Only the left and right of the rect are used, and each shaded band spans the full
        // height. Until a range is set, nothing is drawn.
        if (selectionRange != null) {
            // 左側
            canvas.drawRect(0, 0, selectionRange.left, getHeight(), meshPaint);
            // 右側
            canvas.drawRect(selectionRange.right, 0, getWidth(), getHeight(), meshPaint);
        }
    }

    public void updateSelectionRange(Rect selectionRange) {
        this.selectionRange = selectionRange;
        // Keeps the caller's Rect reference and requests a redraw, so later changes to that Rect
        // show only at the next invalidate.
        invalidate();
    }
}
