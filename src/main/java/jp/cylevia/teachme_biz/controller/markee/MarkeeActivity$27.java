/*
 * Handles the blue button by passing the key "blue" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color blue 
 *
 */
public class MarkeeActivity$27 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$27(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("blue", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
