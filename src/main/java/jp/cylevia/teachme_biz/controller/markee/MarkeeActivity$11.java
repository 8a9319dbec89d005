/*
 * Handles the rectangle button. It passes "rect" with drawTypeButtonMap to changeButton, then
 * builds a "rect" MarkElement from the activity's current size, the two default colours, the dash
 * flag and the markee scale, and sets it as the markee's temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new rect mark 
 *
 */
public class MarkeeActivity$11 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$11(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("rect", markeeActivity.drawTypeButtonMap);
		// All four coordinates start at zero.
		MarkElement rt = new MarkElement("rect",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.size,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(rt);
	}
}
