/*
 * Passes 90 to the markee's setRotate and records a cloned snapshot in historyManager. It then
 * re-lays out drawView and redraws it.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * rotate 90 degrees
 *
 */
public class MarkeeActivity$41 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$41(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.markee.setRotate(90);
		markeeActivity.historyManager.add(markeeActivity.markee.clone());
		markeeActivity.drawView.requestLayout();
		markeeActivity.drawView.invalidate();
	}
}
