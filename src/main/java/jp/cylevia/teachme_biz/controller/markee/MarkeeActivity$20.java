/*
 * Switches to dashed lines. It sets isDashedLine, which later new marks read, passes "dashed" with
 * lineTypeButtonMap to changeButton, and sets every selected mark dashed.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * change Dash Line
 *
 */
public class MarkeeActivity$20 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$20(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.isDashedLine = true;
        markeeActivity.changeButton("dashed", markeeActivity.lineTypeButtonMap);

        for(MarkElement selectedMark : markeeActivity.markee.getSelectedMarks()) {
            selectedMark.setLinedashed(markeeActivity.isDashedLine);
            // Redraw is requested once per selected mark, so with nothing selected no redraw is
            // requested here.
            markeeActivity.drawView.invalidate();
        }
    }

}
