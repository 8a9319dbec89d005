/*
 * Declares the typed view holder for a course detail row. It exposes the row's guideline, the
 * title and description texts, the thumbnail and status icon images, and a status label, plus a
 * bindable manual record. Callers pass a row view to bind and then set the manual, and the
 * concrete subclass turns that record into view contents.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData;

public abstract class CourseDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView manualDescription;

  @NonNull
  public final ImageView manualImage;

  @NonNull
  public final TextView manualTitle;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  /**
   * Manual last passed to setManual, kept so that a later rebind can read it again; null is
   * allowed.
   */
  @Bindable
  public AssignedManualViewData.Manual mManual;

  public CourseDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView manualDescription, ImageView manualImage,
      TextView manualTitle, ImageView progressImage, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.manualDescription = manualDescription;
    this.manualImage = manualImage;
    this.manualTitle = manualTitle;
    this.progressImage = progressImage;
    this.progressText = progressText;
  }

  /**
   * Implemented to store the manual and schedule a rebind rather than update the views at once.
   */
  public abstract void setManual(@Nullable AssignedManualViewData.Manual manual);

  /**
   * Shortcut that passes along the default component taken from DataBindingUtil.
   */
  public static CourseDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against the course_detail_item layout; the cast holds only for a view
    // inflated from that layout.
    return (CourseDetailItemBinding)bind(component, view, R.layout.course_detail_item);
  }
}
