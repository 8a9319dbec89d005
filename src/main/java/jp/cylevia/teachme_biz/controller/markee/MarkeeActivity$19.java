/*
 * Handles the mosaic button. It passes "mosaic" with drawTypeButtonMap to changeButton, then
 * builds a "mosaic" MarkElement with zeroed coordinates, the current size, the two default
 * colours, isDashedLine and the markee scale, and installs it as the markee's temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new mosaic mark 
 *
 */
public class MarkeeActivity$19 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$19(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }
  
  @Override
  public void onClick(View v) {
    markeeActivity.changeButton("mosaic", markeeActivity.drawTypeButtonMap);
    MarkElement mt = new MarkElement("mosaic",
    		new float[] { 0, 0, 0, 0 },
    		markeeActivity.size,
    		markeeActivity.config.getDefaultColor1(),
    		markeeActivity.config.getDefaultColor2(),
		    markeeActivity.isDashedLine,
		    markeeActivity.markee.getScale());
    markeeActivity.markee.setTempMark(mt);
  }
}
