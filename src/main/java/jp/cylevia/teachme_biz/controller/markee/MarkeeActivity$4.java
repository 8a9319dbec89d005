/*
 * Toggles the rotate popup based on the visibility of pop_rotate_layout. When visible, it passes
 * null to changePopup and to changeButton for editTypeButtonMap. When gone, it passes "rotate" to
 * both and null to changeButton for drawTypeButtonMap. Either branch clears the markee's temporary
 * mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;

/**
 *
 * click event on "Rotate" button
 *
 */
public class MarkeeActivity$4 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$4(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  public void onClick(View v)
  {
    // visible status of "Rotate" layout
    LinearLayout layout = (LinearLayout)markeeActivity.findViewById(R.id.pop_rotate_layout);
    int visible = layout.getVisibility();
	
    switch (visible) {
      case View.VISIBLE:
        // hide add menu on second time.
        markeeActivity.changePopup(null, markeeActivity.popLayoutMap);
        markeeActivity.changeButton(null, markeeActivity.editTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      case View.GONE:
        markeeActivity.changePopup("rotate", markeeActivity.popLayoutMap);
        markeeActivity.changeButton("rotate", markeeActivity.editTypeButtonMap);
        markeeActivity.changeButton(null, markeeActivity.drawTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      // An INVISIBLE layout lands here, and the click changes nothing.
      default:
        break;
    }
  }
}
