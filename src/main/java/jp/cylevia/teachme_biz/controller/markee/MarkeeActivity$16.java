/*
 * Handles the arrow button. It passes "arrow" with drawTypeButtonMap to changeButton, then builds
 * an "arrow" MarkElement from the current size, default colours and markee scale and sets it as
 * the temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new arrow mark 
 *
 */
public class MarkeeActivity$16 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$16(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.changeButton("arrow", markeeActivity.drawTypeButtonMap);
        // isDashedLine is read at click time, so the dashed or solid choice made earlier applies
        // to the new arrow.
        MarkElement at = new MarkElement("arrow",
                new float[] { 0, 0, 0, 0 },
                markeeActivity.size,
                markeeActivity.config.getDefaultColor1(),
                markeeActivity.config.getDefaultColor2(),
                markeeActivity.isDashedLine,
                markeeActivity.markee.getScale());
        markeeActivity.markee.setTempMark(at);
    }
}
