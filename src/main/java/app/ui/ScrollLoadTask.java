/*
 * Serves ManualPickerActivity in two ways: as a scrolling-load listener it asks for the next page,
 * and when run as an Action it closes the progress dialog.
 */
package app.ui;

import io.reactivex.functions.Action;

import java.util.Comparator;

import jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

public final class ScrollLoadTask implements Action, ScrollingLoadListView.onScrollingLoadListener {

  public final ManualPickerActivity manualPicker;

  public ScrollLoadTask(ManualPickerActivity manualPickerActivity, int i) {
    this.manualPicker = manualPickerActivity;
  }

  @Override
  public final void onScrollingLoad() {
    // Each scroll-to-load callback delegates straight to the activity's static loadNextPage; this
    // class holds no state besides the activity.
    ManualPickerActivity.loadNextPage(this.manualPicker);
  }

  @Override
  public final void run() {
    ManualPickerActivity manualPickerActivity = this.manualPicker;
    Comparator<ContentsElement> comparator = ManualPickerActivity.MANUAL_COMPARATOR;

    manualPickerActivity.terminateProgressDialog();
  }
}
