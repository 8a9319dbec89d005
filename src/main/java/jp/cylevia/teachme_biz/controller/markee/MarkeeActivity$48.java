/*
 * Toggles the config panel: calls slideConfigIn when isIn is false and slideConfigOut otherwise.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

public class MarkeeActivity$48 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$48(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View v) {
    if(!markeeActivity.isIn){
      markeeActivity.slideConfigIn();
    } else {
      markeeActivity.slideConfigOut();
    }
  }
}
