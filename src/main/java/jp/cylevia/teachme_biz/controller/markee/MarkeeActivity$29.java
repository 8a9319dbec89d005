/*
 * Handles the black button by passing the key "black" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color black 
 *
 */
public class MarkeeActivity$29 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$29(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("black", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
