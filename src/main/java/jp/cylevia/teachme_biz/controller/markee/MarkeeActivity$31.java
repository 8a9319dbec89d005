/*
 * Handles the red button by passing the key "red" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color red 
 *
 */
public class MarkeeActivity$31 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$31(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("red", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
