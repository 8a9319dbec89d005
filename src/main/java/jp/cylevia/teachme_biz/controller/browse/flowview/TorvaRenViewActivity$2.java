/*
 * Auto-scroll handler that turns each selection change into a page change on the activity's view
 * pager, passing its int argument on to the base handler.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

public class TorvaRenViewActivity$2 extends TorvaRenViewActivity.AutoScrollHandler {
    public final TorvaRenViewActivity activity;

    public TorvaRenViewActivity$2(TorvaRenViewActivity activity, int i) {
        super(i);
        this.activity = activity;
    }

    @Override
    public void onChangeSelection(int currentItem) {
        this.activity.viewPager.setCurrentItem(currentItem);
    }
}
