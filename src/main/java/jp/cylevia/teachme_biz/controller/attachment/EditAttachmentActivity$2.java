/*
 * Switches the attachment list between normal mode and edit mode each time it is clicked.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.view.View;

public class EditAttachmentActivity$2 implements View.OnClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity;

    public EditAttachmentActivity$2(jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EditAttachmentListAdapter adapter = (EditAttachmentListAdapter)activity.getListAdapter();
        adapter.switchEditable();
        // Flipping the flag alone changes nothing on screen; notifyDataSetChanged makes getView
        // run again, so the sort, edit and delete buttons change visibility.
        adapter.notifyDataSetChanged();
    }
}
