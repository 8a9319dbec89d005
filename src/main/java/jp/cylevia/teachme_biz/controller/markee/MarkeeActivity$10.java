/*
 * Handles the text-mark button. It passes "text" with drawTypeButtonMap to changeButton, then
 * builds a "text" MarkElement with zeroed coordinates and installs it as the markee's temporary
 * mark; the text-save handler later fills in that mark's string and font.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new text mark 
 *
 */
public class MarkeeActivity$10 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$10(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		markeeActivity.changeButton("text", markeeActivity.drawTypeButtonMap);
		// Uses textSize rather than size, because the seek bar handler keeps textSize derived from
		// size. The string starts empty and the font name, type and margin come from the config
		// defaults.
		MarkElement te = new MarkElement("text",
				new float[] { 0, 0, 0, 0 },
				markeeActivity.textSize,
				markeeActivity.config.getDefaultColor1(),
				markeeActivity.config.getDefaultColor2(),
				markeeActivity.isDashedLine,
				"",
				markeeActivity.config.getDefaultFontTypeName(),
				markeeActivity.config.getDefaulFontType(),
				markeeActivity.config.getDefaultFontMargin(),
				0F,
				markeeActivity.markee.getScale());
		markeeActivity.markee.setTempMark(te);
		
	}

}
