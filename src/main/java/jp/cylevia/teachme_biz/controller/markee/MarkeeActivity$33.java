/*
 * Handles the yellow button by passing the key "yellow" with colorMap to changeColor, then calling
 * initColor on the same activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color yellow  
 *
 */
public class MarkeeActivity$33 implements View.OnClickListener {
    public final MarkeeActivity markeeActivity;

  public MarkeeActivity$33(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.changeColor("yellow", markeeActivity.colorMap);
        markeeActivity.initColor();
    }
}
