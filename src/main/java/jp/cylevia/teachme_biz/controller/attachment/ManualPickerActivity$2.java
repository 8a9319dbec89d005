/*
 * Asks for confirmation before linking the picked manuals. Only the positive button, handled by
 * ManualPickerActivity$2$1, returns the result; the cancel button has a null listener and only
 * dismisses the dialog.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.AlertDialog;
import android.view.View;

import jp.cylevia.teachme_biz.R;

public class ManualPickerActivity$2 implements View.OnClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity activity;

    public ManualPickerActivity$2(jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the picker activity itself, so ManualPickerActivity$2$1 can reach
        // that activity through parent.activity to set the result and finish.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.link_add_confirm))
                .setMessage(activity.getString(R.string.link_add_confirm_text))
                .setPositiveButton(R.string.link_add_button, new ManualPickerActivity$2$1(this))
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }
}
