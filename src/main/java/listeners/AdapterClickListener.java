/*
 * Routes a view click to one of six adapter click handlers, chosen by which constructor built the
 * listener. Each constructor stores the adapter and item position and sets kind to its own value
 * from 0 to 5. onClick switches on kind, casts target back to that adapter type and passes the
 * adapter, the position and the clicked view to the matching static handler. The fields are final,
 * so a listener stays bound to one adapter and position for its whole lifetime.
 */
package listeners;

import android.view.View;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsAdapter;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectAdapter;
import jp.cylevia.teachme_biz.controller.media.SpeedControlListAdapter;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListAdapter;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListAdapter;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    // Set by the constructor used; tells onClick which adapter type target holds.
    public final int kind;
    /**
     * Held as Object so that one class can serve all six adapter types; only the kind stored with
     * it tells onClick which cast is correct.
     */
    public final Object target;
    /**
     * Stored when the listener is created, not read from the view at click time, so a click
     * reports the position known when the listener was built.
     */
    public final int position;

    public AdapterClickListener(BrowseContentsAdapter target, int position){
        this.kind=0;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(SearchableSubfolderSelectAdapter target, int position){
        this.kind=1;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(SpeedControlListAdapter target, int position){
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(PublishedManualListAdapter target, int position){
        this.kind=3;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(RecentlyUpdatedPublishedManualListAdapter target, int position){
        this.kind=4;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(RecentlyViewedPublishedManualListAdapter target, int position){
        this.kind=5;
        this.target = target;
        this.position = position;
    }
    @Override
    public final void onClick(View view){
        // Every constructor pairs kind with its own adapter type, so each cast below matches; the
        // default branch is reached only by kind 5.
        switch (this.kind){
            case 0: BrowseContentsAdapter.onItemClick((BrowseContentsAdapter) target, position, view);break;
            case 1: SearchableSubfolderSelectAdapter.onBindViewHolder$lambda_0((SearchableSubfolderSelectAdapter) target, position, view);break;
            case 2: SpeedControlListAdapter.onBindViewHolder$lambda_1$lambda_0((SpeedControlListAdapter) target, position, view);break;
            case 3: PublishedManualListAdapter.onBindViewHolder$lambda_2((PublishedManualListAdapter) target, position, view);break;
            case 4: RecentlyUpdatedPublishedManualListAdapter.onBindViewHolder$lambda_0((RecentlyUpdatedPublishedManualListAdapter) target, position, view);break;
            default: RecentlyViewedPublishedManualListAdapter.onBindViewHolder$lambda_0((RecentlyViewedPublishedManualListAdapter) target,position, view);break;
        }
    }
}
