/*
 * Handles the filled-rectangle button. It passes "rectfill" with drawTypeButtonMap to
 * changeButton, then builds a "rectfill" MarkElement from the current size, the two default
 * colours, isDashedLine and the markee scale, and installs it as the markee's temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new fill rect mark 
 *
 */
public class MarkeeActivity$12 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$12(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("rectfill", markeeActivity.drawTypeButtonMap);
		MarkElement rf = new MarkElement("rectfill",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.size,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(rf);
	}

}
