/*
 * Handles the white button by passing the key "white" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color white  
 *
 */
public class MarkeeActivity$28 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$28(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("white", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
