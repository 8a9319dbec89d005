/*
 * Handles the pink button by passing the key "pink" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color pink 
 *
 */
public class MarkeeActivity$24 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$24(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("pink", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
