/*
 * Pages color_scroll_view one page to the left on each click by calling pageScroll with
 * View.FOCUS_LEFT.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * scroll color left
 *
 */
public class MarkeeActivity$23 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$23(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }
  
  @Override
  public void onClick(View v) {
    markeeActivity.color_scroll_view.pageScroll(View.FOCUS_LEFT);
  }

}
