/*
 * Toggles the history popup based on the visibility of pop_history_layout. When visible, it passes
 * null to changePopup and to changeButton for editTypeButtonMap. When gone, it passes "history" to
 * both and null to changeButton for drawTypeButtonMap. Both branches clear the temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;

/**
 *
 * click event on "Add history" button
 *
 */
public class MarkeeActivity$6 implements View.OnClickListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$6(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  public void onClick(View v)
  {
    // visible status of "Add history" layout
    LinearLayout layout = (LinearLayout)markeeActivity.findViewById(R.id.pop_history_layout);
    int visible = layout.getVisibility();

    switch (visible) {
      case View.VISIBLE:
        // hide add menu on second time.
        markeeActivity.changePopup(null, markeeActivity.popLayoutMap);
        markeeActivity.changeButton(null, markeeActivity.editTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      case View.GONE:
        markeeActivity.changePopup("history", markeeActivity.popLayoutMap);
        markeeActivity.changeButton("history", markeeActivity.editTypeButtonMap);
        markeeActivity.changeButton(null, markeeActivity.drawTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      // An INVISIBLE layout lands here, and the click changes nothing.
      default:
        break;
    }
  }

}
