/*
 * Adapts the Dialogs item-selection callback, which takes no arguments, into a call to one of
 * three BrowseContentsActivity handlers chosen by kind.
 */
package listeners;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.widget.Dialogs;

public final class BrowseContentsSelectListener implements Dialogs.OnItemSelectedListener {
    // Selects which activity handler onSelected dispatches to.
    public final int kind;
    public final BrowseContentsActivity activity;
    public BrowseContentsSelectListener(BrowseContentsActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onSelected() {
        // Kinds 0 and 1 pick the first two handlers; any other value goes to onThirdItemSelected,
        // and each handler receives only the activity.
        switch (this.kind){
            case 0: BrowseContentsActivity.onFirstItemSelected(activity); break;
            case 1: BrowseContentsActivity.onSecondItemSelected(activity); break;
            default: BrowseContentsActivity.onThirdItemSelected(activity); break;
        }
    }
}
