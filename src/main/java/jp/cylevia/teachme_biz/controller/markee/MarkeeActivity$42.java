/*
 * Undo. When historyManager reports an earlier state, back() supplies the new activity markee, and
 * drawView receives it through updateMarkeeObject before re-layout and redraw. Otherwise the click
 * does nothing.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * move history back
 *
 */
public class MarkeeActivity$42 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$42(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        if(markeeActivity.historyManager.hasBack()){
            markeeActivity.markee = markeeActivity.historyManager.back();
            markeeActivity.drawView.updateMarkeeObject(markeeActivity.markee);
            markeeActivity.drawView.requestLayout();
            markeeActivity.drawView.invalidate();
        }
    }
}
