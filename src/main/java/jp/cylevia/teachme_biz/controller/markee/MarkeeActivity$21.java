/*
 * Switches to solid lines. It clears isDashedLine, which later new marks read, passes "solid" with
 * lineTypeButtonMap to changeButton, and sets each selected mark solid.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * change Solid Line
 *
 */
public class MarkeeActivity$21 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$21(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.isDashedLine = false;
        markeeActivity.changeButton("solid", markeeActivity.lineTypeButtonMap);

        for(MarkElement selectedMark : markeeActivity.markee.getSelectedMarks()) {
            selectedMark.setLinedashed(markeeActivity.isDashedLine);

        }
        // The redraw runs once after the loop, even when nothing is selected.
        markeeActivity.drawView.invalidate();
    }
}
