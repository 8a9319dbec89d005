/*
 * Handles the circle button. It passes "circle" with drawTypeButtonMap to changeButton, then
 * builds a "circle" MarkElement with zeroed coordinates, the current size, the two default
 * colours, isDashedLine and the markee scale, and sets it as the temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new circle mark 
 *
 */
public class MarkeeActivity$13 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$13(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("circle", markeeActivity.drawTypeButtonMap);
		MarkElement ct = new MarkElement("circle",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.size,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(ct);
	}

}
