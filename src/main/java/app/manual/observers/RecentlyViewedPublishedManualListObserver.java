/*
 * Forwards each change delivered to this Observer to a static handler on
 * RecentlyViewedPublishedManualListFragment, choosing it by the integer fixed at construction.
 * Selector 0 casts the value to a PublishedManualListViewDataCollection, 1 to a Boolean, and any
 * other value to a TmbError.
 */
package app.manual.observers;

import androidx.lifecycle.Observer;

import jp.cylevia.teachme_biz.presentation.common.error.TmbError;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection;

public final class RecentlyViewedPublishedManualListObserver implements Observer {
    /**
     * Chooses both the handler and the cast; a mismatched value type throws ClassCastException
     * when onChanged runs.
     */
    public final int type;
    public final RecentlyViewedPublishedManualListFragment fragment;

    public RecentlyViewedPublishedManualListObserver(RecentlyViewedPublishedManualListFragment recentlyViewedPublishedManualListFragment, int i) {
        this.type = i;
        this.fragment = recentlyViewedPublishedManualListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every selector other than 0 or 1, such as 2 or -1, reaches observeViewModel$lambda_4
        // with a TmbError cast.
        switch (this.type) {
            case 0:
                RecentlyViewedPublishedManualListFragment.observeViewModel$lambda_1(this.fragment, (PublishedManualListViewDataCollection) obj);
                return;
            case 1:
                RecentlyViewedPublishedManualListFragment.observeViewModel$lambda_2(this.fragment, (Boolean) obj);
                return;
            default:
                RecentlyViewedPublishedManualListFragment.observeViewModel$lambda_4(this.fragment, (TmbError) obj);
                return;
        }
    }
}
