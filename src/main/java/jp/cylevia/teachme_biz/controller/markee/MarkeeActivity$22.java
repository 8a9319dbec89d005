/*
 * Pages color_scroll_view one page to the right on each click by calling pageScroll with
 * View.FOCUS_RIGHT.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * scroll color right
 *
 */
public class MarkeeActivity$22 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$22(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.color_scroll_view.pageScroll(View.FOCUS_RIGHT);
  }

}
