/*
 * Decreases the size by one step. It lowers the seek bar progress by push_size; SeekBar clamps the
 * result at 0, and the size listener fires only when the value actually changes.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * click seek bar
 *   - size smaller
 *
 */
public class MarkeeActivity$38 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$38(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }


  @Override
  public void onClick(View v) {
	int progress = markeeActivity.seekbar.getProgress();
	markeeActivity.seekbar.setProgress(progress - markeeActivity.push_size);
  }
}
