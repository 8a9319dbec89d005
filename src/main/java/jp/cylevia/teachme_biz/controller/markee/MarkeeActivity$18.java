/*
 * Handles the spotlight-circle button. It passes "spotlight_circle" with drawTypeButtonMap to
 * changeButton, then sets as the temporary mark a MarkElement built from zeroed coordinates, the
 * markee's spotlight alpha and its scale, without size, colours or dash flag.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new spotlight circle mark 
 *
 */
public class MarkeeActivity$18 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$18(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }
  
  @Override
  public void onClick(View v) {
    markeeActivity.changeButton("spotlight_circle", markeeActivity.drawTypeButtonMap);
    MarkElement sct = new MarkElement("spotlight_circle",
    		new float[] { 0, 0, 0, 0 },
    		markeeActivity.markee.getSpotlightAlpha(),
    		markeeActivity.markee.getScale()
    		);
    markeeActivity.markee.setTempMark(sct);
  }
}
