/*
 * Handles the cyan button by passing the key "cyan" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 *
 * change color cyan 
 *
 */
public class MarkeeActivity$34 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$34(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("cyan", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
