/*
 * Toggles the mark popup based on the visibility of pop_mark_layout. When the layout is visible,
 * it passes null to changePopup and to changeButton for editTypeButtonMap. When it is gone, it
 * passes "mark" to both and null to changeButton for drawTypeButtonMap. Both branches clear the
 * markee's temporary mark.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;

/**
 *
 * click event on "Add mark" button
 *
 */
public class MarkeeActivity$2 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$2(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  public void onClick(View v)
  {
    // visible status of "Add mark" layout
    LinearLayout layout = (LinearLayout)markeeActivity.findViewById(R.id.pop_mark_layout);
    int visible = layout.getVisibility();

    switch (visible) {
      case View.VISIBLE:
        // hide add menu on second time.
        markeeActivity.changePopup(null, markeeActivity.popLayoutMap);
        markeeActivity.changeButton(null, markeeActivity.editTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      case View.GONE:
        markeeActivity.changePopup("mark", markeeActivity.popLayoutMap);
        markeeActivity.changeButton("mark", markeeActivity.editTypeButtonMap);
        markeeActivity.changeButton(null, markeeActivity.drawTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      // An INVISIBLE layout lands here, and the click changes nothing.
      default:
        break;
    }
  }
}
