/*
 * One Consumer class serves several ManualPickerActivity subscriptions. The tag chosen at
 * construction decides whether the value is a Disposable, a result list or an error. Tags 1 and 3
 * pass a list to resultManual and resultManualOffset respectively.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Comparator;
import java.util.List;

import jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;

public final class ResultConsumer implements Consumer {

  public final int tag;
  public final ManualPickerActivity manualPicker;

  public ResultConsumer(ManualPickerActivity manualPickerActivity, int i) {
    this.tag = i;
    this.manualPicker = manualPickerActivity;
  }

  @Override
  public final void accept(Object obj) {
    ManualPickerActivity manualPickerActivity;
    List list;
    Throwable th;
    switch (this.tag) {
      // Tag 0 expects the Disposable handed over at subscription and passes it with the activity
      // to the static onSubscribed helper.
      case 0:
        ManualPickerActivity.onSubscribed(this.manualPicker, (Disposable)obj);
        return;
      case 1:
        manualPickerActivity = this.manualPicker;
        list = (List)obj;
        Comparator<ContentsElement> comparator = ManualPickerActivity.MANUAL_COMPARATOR;
        manualPickerActivity.resultManual(list);
        return;
      case 2:
        manualPickerActivity = this.manualPicker;
        th = (Throwable)obj;
        Comparator<ContentsElement> comparator2 = ManualPickerActivity.MANUAL_COMPARATOR;
        manualPickerActivity.showError(th);
        return;
      case 3:
        manualPickerActivity = this.manualPicker;
        list = (List)obj;
        Comparator<ContentsElement> comparator3 = ManualPickerActivity.MANUAL_COMPARATOR;
        manualPickerActivity.resultManualOffset(list);
        return;
      // Tag 2 and this default branch both cast to Throwable and call showError, so any unknown
      // tag acts as an error consumer. A value that is not a Throwable throws ClassCastException
      // here.
      default:
        manualPickerActivity = this.manualPicker;
        th = (Throwable)obj;
        Comparator<ContentsElement> comparator22 = ManualPickerActivity.MANUAL_COMPARATOR;
        manualPickerActivity.showError(th);
        return;
    }
  }
}
