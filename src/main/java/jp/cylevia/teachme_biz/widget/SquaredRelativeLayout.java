/*
 * RelativeLayout that measures itself as a square whose side comes from the width constraint.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquaredRelativeLayout extends RelativeLayout {

    /**
     * 正方形のレイアウトです。
     */
    public SquaredRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is also passed as the height spec, so the height is measured under the
        // same constraint as the width. For example, an exact width of 300 gives 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
