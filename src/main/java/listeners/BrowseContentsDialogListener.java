/*
 * Forwards a dialog click, with the dialog and the index Android reports, to one of two
 * BrowseContentsActivity handlers picked by kind.
 */
package listeners;

import android.content.DialogInterface;

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;

public final class BrowseContentsDialogListener implements DialogInterface.OnClickListener {
    // Selects which activity handler onClick dispatches to.
    public final int kind;
    public final BrowseContentsActivity activity;

    public BrowseContentsDialogListener(BrowseContentsActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kind 0 reaches handleDialogClick; every other value goes to
        // handleSecondDialogClick.
        switch (this.kind){
            case 0: BrowseContentsActivity.handleDialogClick(activity, dialogInterface, i);break;
            default: BrowseContentsActivity.handleSecondDialogClick(activity, dialogInterface, i);break;
        }
    }
}
