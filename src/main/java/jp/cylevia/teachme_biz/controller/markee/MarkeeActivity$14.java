/*
 * Handles the filled-circle button. It passes "circlefill" with drawTypeButtonMap to changeButton,
 * then builds a "circlefill" MarkElement with zeroed coordinates, the current size, the default
 * colours, isDashedLine and the markee scale, and installs it as the temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new fill circle mark 
 *
 */
public class MarkeeActivity$14 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$14(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("circlefill", markeeActivity.drawTypeButtonMap);
		MarkElement cf = new MarkElement("circlefill",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.size,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(cf);
	}

}
