/*
 * Handles the green button by passing the key "green" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color green 
 *
 */
public class MarkeeActivity$26 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$26(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("green", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
