/*
 * Confirms trimming. It removes the trim view and hides the trimming layout, copies trimMarkee's
 * raw trim coordinates into the markee, drops trimMarkee, re-lays out drawView and records a
 * history snapshot.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;

/**
 *
 * trim image
 *
 */
public class MarkeeActivity$47 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$47(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View v) {
		((LinearLayout)markeeActivity.findViewById(R.id.trimmingCanvas)).removeAllViews();
		markeeActivity.trimView = null;
		((LinearLayout)markeeActivity.findViewById(R.id.trimming_layout)).setVisibility(View.GONE);
		// This needs the trimMarkee created by MarkeeActivity$5 and must run before that field is
		// nulled.
		markeeActivity.markee.setRawTrimCoords(markeeActivity.trimMarkee.getRawTrimCoords());
		markeeActivity.trimMarkee = null;
		markeeActivity.drawView.requestLayout();
		markeeActivity.historyManager.add(markeeActivity.markee.clone());
	}
}
