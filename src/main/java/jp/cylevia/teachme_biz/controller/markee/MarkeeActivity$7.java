/*
 * Deletes the selection: calls removeSelectedMark on the markee, redraws drawView, and records a
 * cloned snapshot so the removal can be undone.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * remove one mark
 *
 */
public class MarkeeActivity$7 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$7(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.markee.removeSelectedMark();
    markeeActivity.drawView.invalidate(); 
    markeeActivity.historyManager.add(markeeActivity.markee.clone());
  }
}
