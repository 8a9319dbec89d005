/*
 * Switches the picker to the BOOKMARK view when its control is clicked.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.view.View;

public class ManualPickerActivity$5 implements View.OnClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity activity;

    public ManualPickerActivity$5(jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping the view that is already shown does nothing, so changeView runs only on a real
        // switch to BOOKMARK.
        if (activity.mode == ManualPickerActivity.ViewMode.BOOKMARK) return;
        activity.changeView(ManualPickerActivity.ViewMode.BOOKMARK);
    }
}
