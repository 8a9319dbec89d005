/*
 * Handles the orange button by passing the key "orange" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color orange 
 *
 */
public class MarkeeActivity$32 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$32(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("orange", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
