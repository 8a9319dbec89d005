/*
 * Handles the light green button by passing the key "lightgreen" with colorMap to changeColor,
 * then calling initColor on the activity.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

/**
 *
 * change color lightgreen 
 *
 */
public class MarkeeActivity$25 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$25(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
	  markeeActivity.changeColor("lightgreen", markeeActivity.colorMap);
	  markeeActivity.initColor();
	}
}
