/*
 * Forwards a view click to one of two static handlers on BrowseContentsActivity$1, passing the
 * stored instance and the clicked view.
 */
package listeners;

import android.view.View;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity$1;

public final class BrowseContentsInnerClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int kind;
    public final BrowseContentsActivity$1 activity;

    public BrowseContentsInnerClickListener(BrowseContentsActivity$1 activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view){
        // Only kind 0 selects onFirstChildViewClick; any other value selects
        // onSecondChildViewClick.
        switch (this.kind){
            case 0: BrowseContentsActivity$1.onFirstChildViewClick(activity, view);break;
            default: BrowseContentsActivity$1.onSecondChildViewClick(activity,view);break;
        }
    }
}
