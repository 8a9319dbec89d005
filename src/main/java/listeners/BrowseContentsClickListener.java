/*
 * Forwards a view click, together with the stored activity, to one of seven static
 * BrowseContentsActivity handlers chosen by the kind given at construction.
 */
package listeners;

import android.view.View;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;

public final class BrowseContentsClickListener implements View.OnClickListener {
    // Selects which activity handler onClick dispatches to.
    public final int kind;
    /**
     * Passed to each handler as its first argument, because the handlers are static and are not
     * called on this instance.
     */
    public final BrowseContentsActivity activity;

    public BrowseContentsClickListener(BrowseContentsActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view){
        // kind is not range-checked: values 0 to 5 pick specific handlers, and any other value,
        // including a negative one, falls through to onSeventhViewClick.
        switch (this.kind){
            case 0: BrowseContentsActivity.onFirstViewClick(activity, view); break;
            case 1: BrowseContentsActivity.onSecondViewClick(activity, view); break;
            case 2: BrowseContentsActivity.onThirdViewClick(activity, view); break;
            case 3: BrowseContentsActivity.onFourthViewClick(activity, view); break;
            case 4: BrowseContentsActivity.onFifthViewClick(activity, view); break;
            case 5: BrowseContentsActivity.onSixthViewClick(activity, view); break;
            default: BrowseContentsActivity.onSeventhViewClick(activity, view); break;
        }
    }
}
