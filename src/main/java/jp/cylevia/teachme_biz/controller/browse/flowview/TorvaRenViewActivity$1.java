/*
 * Page-change listener for the flow view that defers its work until a newly selected page has
 * settled. onPageSelected records the position and raises flgUpdate. The next idle scroll state
 * then syncs the activity's selection and arrow indicators and refits every page image other than
 * the current one.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import androidx.viewpager.widget.ViewPager;

import jp.cylevia.teachme_biz.widget.ScalableImageView;

public class TorvaRenViewActivity$1 implements ViewPager.OnPageChangeListener {
    public boolean flgUpdate;
    public int position;
    public final TorvaRenViewActivity activity;

    public TorvaRenViewActivity$1(TorvaRenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (!this.flgUpdate || state != 0) {
            // State 1 is dragging; a user drag on any page before the last one stops auto paging
            // so the swipe takes over.
            if (state == 1 && this.position < this.activity.contentAndSteps.size() - 1) {
                this.activity.stopAutoPageScroll();
            }
            return;
        }
        this.activity.setSelection(this.position);
        this.activity.setPageIndicateArrowVisibility(this.position);
        int i = 0;
        while (i < this.activity.viewPager.getAdapter().getCount()) {
            if (i != this.activity.viewPager.getCurrentItem()) {
                // Images are found by the Integer position tag the adapter sets; pages not
                // currently instantiated return null and are skipped.
                ScalableImageView image = (ScalableImageView) this.activity.viewPager.findViewWithTag(Integer.valueOf(i));
                if (image != null) {
                    image.fitScreen();
                }
            }
            i++;
        }
        // Cleared so later idle events do nothing until another page is selected.
        this.flgUpdate = false;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.flgUpdate = true;
    }
}
