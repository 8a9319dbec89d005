/*
 * Pages mark_scroll_view one page to the left on each click by calling pageScroll with
 * View.FOCUS_LEFT.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * scroll mark left
 *
 */
public class MarkeeActivity$8 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$8(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.mark_scroll_view.pageScroll(View.FOCUS_LEFT);
	}
}
