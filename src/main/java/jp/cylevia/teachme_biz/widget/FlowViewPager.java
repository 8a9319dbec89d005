/*
 * Pager that lets the current page's ScalableImageView absorb a drag until its image edge in that
 * direction shows, then pages.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlowViewPager extends ViewPager {
    public FlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Each page view needs its Integer position as its tag.
        ScalableImageView scalableImageView = (ScalableImageView) this.findViewWithTag(getCurrentItem());
        return !scalableImageView.isEdgeVisible(dx > 0);
    }
}
