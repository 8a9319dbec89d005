/*
 * Handles the brown button by passing the key "brown" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color brown 
 *
 */
public class MarkeeActivity$30 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$30(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("brown", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
