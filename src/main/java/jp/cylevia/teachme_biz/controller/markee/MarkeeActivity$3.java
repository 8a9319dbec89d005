/*
 * Toggles the colour popup based on the visibility of pop_color_layout. When visible, it passes
 * null to changePopup and to changeButton for editTypeButtonMap and clears the temporary mark.
 * When gone, it passes "color" to both, resets drawTypeButtonMap, clears the temporary mark, calls
 * initColor and syncs the seek bar with size.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;

/**
 *
 * click event on "Add color" button
 *
 */
public class MarkeeActivity$3 implements View.OnClickListener {

  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$3(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  public void onClick(View v)
  {
    // visible status of "Add color" layout
    LinearLayout layout = (LinearLayout)markeeActivity.findViewById(R.id.pop_color_layout);
    int visible = layout.getVisibility();

    switch (visible) {
      case View.VISIBLE:
        // hide add menu on second time.
        markeeActivity.changePopup(null, markeeActivity.popLayoutMap);
        markeeActivity.changeButton(null, markeeActivity.editTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        break;
      case View.GONE:
        markeeActivity.changePopup("color", markeeActivity.popLayoutMap);
        markeeActivity.changeButton("color", markeeActivity.editTypeButtonMap);
        markeeActivity.changeButton(null, markeeActivity.drawTypeButtonMap);
        markeeActivity.markee.setTempMark(null);
        markeeActivity.initColor();
        // This is the inverse of size = min_progress + progress: for example, size 12 with
        // min_progress 2 gives progress 10. A changed value fires the seek bar listener.
        markeeActivity.seekbar.setProgress(markeeActivity.size - markeeActivity.min_progress);
        break;
      default:
        break;
    }
  }
}
