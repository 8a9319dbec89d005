/*
 * Handles the line button. It passes "line" with drawTypeButtonMap to changeButton, then builds a
 * "line" MarkElement with zeroed coordinates, the current size, the two default colours,
 * isDashedLine and the markee scale, and sets it as the temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new line mark 
 *
 */
public class MarkeeActivity$15 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$15(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("line", markeeActivity.drawTypeButtonMap);
		MarkElement lt = new MarkElement("line",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.size,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(lt);
	}

}
