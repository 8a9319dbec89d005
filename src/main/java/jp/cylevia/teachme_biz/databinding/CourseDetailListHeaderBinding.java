/*
 * Declares the typed holder for the course detail list header. It exposes the title, description,
 * deadline and remaining-days texts, a progress bar with its caption, a status label, the root
 * constraint layout and an expire label, plus a bindable course record. After bind, callers set
 * the course and the concrete subclass maps it onto these views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem;

public abstract class CourseDetailListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseDescription;

  /**
   * Bound only by id; the course record never writes to it.
   */
  @NonNull
  public final ConstraintLayout courseDetailRoot;

  @NonNull
  public final TextView courseProgress;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView expireDate;

  /**
   * Also bound only by id and left untouched by course updates.
   */
  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView remainingDays;

  /**
   * Course last passed to setCourse, read again on each rebind; may be null.
   */
  @Bindable
  public CourseListItem.CourseViewData mCourse;

  public CourseDetailListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView courseDescription, ConstraintLayout courseDetailRoot,
      TextView courseProgress, TextView courseTitle, TextView expireDate, TextView expireLabel,
      ProgressBar progressBar, TextView progressText, TextView remainingDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDescription = courseDescription;
    this.courseDetailRoot = courseDetailRoot;
    this.courseProgress = courseProgress;
    this.courseTitle = courseTitle;
    this.expireDate = expireDate;
    this.expireLabel = expireLabel;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.remainingDays = remainingDays;
  }

  /**
   * Implemented to store the course and schedule a rebind rather than update the views at once.
   */
  public abstract void setCourse(@Nullable CourseListItem.CourseViewData course);

  public static CourseDetailListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from course_detail_list_header; a view from any
    // other layout fails the cast.
    return (CourseDetailListHeaderBinding)bind(component, view, R.layout.course_detail_list_header);
  }
}
