/*
 * Passes -90 to the markee's setRotate and records a cloned snapshot in historyManager. It then
 * has drawView re-measure through requestLayout and redraw through invalidate.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * rotate -90 degrees
 *
 */
public class MarkeeActivity$40 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$40(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.markee.setRotate(-90);
        markeeActivity.historyManager.add(markeeActivity.markee.clone());
        markeeActivity.drawView.requestLayout();
        markeeActivity.drawView.invalidate();
    }
}
