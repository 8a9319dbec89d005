/*
 * Forwards each change delivered to this androidx.lifecycle Observer to one of four static
 * handlers on PublishedManualListFragment. The integer given at construction picks both the
 * handler and the cast, so one class can serve several observed values: 0 takes a
 * PublishedManualListViewDataCollection, 1 a Boolean, 2 a SortType, and any other value a
 * TmbError.
 */
package app.manual.observers;

import androidx.lifecycle.Observer;

import jp.cylevia.teachme_biz.presentation.common.error.TmbError;
import jp.cylevia.teachme_biz.presentation.common.model.SortType;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection;

public final class PublishedManualListObserver implements Observer {
    /**
     * Fixed at construction; if the observed value's type does not match the cast for this
     * selector, onChanged throws ClassCastException.
     */
    public final int type;
    public final PublishedManualListFragment fragment;

    public PublishedManualListObserver(PublishedManualListFragment publishedManualListFragment, int i) {
        this.type = i;
        this.fragment = publishedManualListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every value outside 0 to 2, negatives included, takes the default branch, so both 3 and
        // -1 route to observeViewModel$lambda_5.
        switch (this.type) {
            case 0:
                PublishedManualListFragment.observeViewModel$lambda_1(this.fragment, (PublishedManualListViewDataCollection) obj);
                return;
            case 1:
                PublishedManualListFragment.observeViewModel$lambda_2(this.fragment, (Boolean) obj);
                return;
            case 2:
                PublishedManualListFragment.observeViewModel$lambda_3(this.fragment, (SortType) obj);
                return;
            default:
                PublishedManualListFragment.observeViewModel$lambda_5(this.fragment, (TmbError) obj);
                return;
        }
    }
}
