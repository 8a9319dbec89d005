/*
 * Starts trimming. It shows the trimming layout, builds trimMarkee as a separate MarkeeElement
 * from the markee's trim coordinates, rotation and raw trim coordinates, and adds a TrimView over
 * trimMarkee and the image to trimmingCanvas.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.markee.view.TrimView;

/**
 *
 * click event on "trimming" button
 *
 */
public class MarkeeActivity$5 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$5(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  public void onClick(View v)
  {
    // show the trimming layout
    ((LinearLayout)markeeActivity.findViewById(R.id.trimming_layout)).setVisibility(View.VISIBLE);
    markeeActivity.trimMarkee = new MarkeeElement(markeeActivity.markee.getTrimCoords(), markeeActivity.markee.getRotate());
    markeeActivity.trimMarkee.setRawTrimCoords(markeeActivity.markee.getRawTrimCoords());
    // TrimView is given trimMarkee rather than the markee; MarkeeActivity$47 later copies
    // trimMarkee's raw coordinates back.
    markeeActivity.trimView = new TrimView(markeeActivity, markeeActivity.trimMarkee, markeeActivity.image);
    ((LinearLayout)markeeActivity.findViewById(R.id.trimmingCanvas)).addView(markeeActivity.trimView);
  }

}
