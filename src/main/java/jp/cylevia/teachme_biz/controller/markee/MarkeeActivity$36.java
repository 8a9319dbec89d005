/*
 * Handles the purple button by passing the key "purple" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color purple 
 *
 */
public class MarkeeActivity$36 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$36(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    markeeActivity.changeColor("purple", markeeActivity.colorMap);
    markeeActivity.initColor();
  }
}
