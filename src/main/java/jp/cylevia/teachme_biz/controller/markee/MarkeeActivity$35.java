/*
 * Handles the gray button by passing the key "gray" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color gray 
 *
 */
public class MarkeeActivity$35 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$35(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("gray", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
