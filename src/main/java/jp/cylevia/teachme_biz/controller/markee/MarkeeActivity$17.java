/*
 * Handles the spotlight-rectangle button. It passes "spotlight_rect" with drawTypeButtonMap to
 * changeButton, then sets as the temporary mark a "spotlight_rect" MarkElement built only from
 * zeroed coordinates, the markee's spotlight alpha and its scale; no size, colour or dash setting
 * is used.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * add new spotlight rect mark 
 *
 */
public class MarkeeActivity$17 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$17(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onClick(View v) {
        markeeActivity.changeButton("spotlight_rect", markeeActivity.drawTypeButtonMap);
        MarkElement srt = new MarkElement("spotlight_rect",
                new float[] { 0, 0, 0, 0 },
                markeeActivity.markee.getSpotlightAlpha(),
                markeeActivity.markee.getScale()
        );
        markeeActivity.markee.setTempMark(srt);
    }
}
