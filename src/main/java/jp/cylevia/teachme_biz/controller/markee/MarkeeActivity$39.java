/*
 * Increases the size by one step. It raises the seek bar progress by push_size; SeekBar clamps the
 * result at its max, and the size listener fires only when the value actually changes.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * click seek bar
 *   - size bigger
 *
 */
public class MarkeeActivity$39 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$39(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }
    @Override
    public void onClick(View v) {
        int progress = markeeActivity.seekbar.getProgress();
        markeeActivity.seekbar.setProgress(progress + markeeActivity.push_size);
    }
}
