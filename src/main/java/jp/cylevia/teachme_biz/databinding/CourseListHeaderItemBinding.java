/*
 * Declares the typed holder for the course list header. It embeds two nested bindings, one for the
 * current user and one for the course progress chart, along with a selection view, an optional
 * progress container and a bindable header record. The concrete subclass forwards parts of the
 * header to the nested bindings.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem;

public abstract class CourseListHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final CourseProgressChartBinding courseProgress;

  @NonNull
  public final View courseTypeSelection;

  @NonNull
  public final ViewTrainingUserBinding myselfView;

  /**
   * May be null; the subclass in this package always passes null for it.
   */
  @Nullable
  public final FrameLayout progressContainer;

  /**
   * Header last passed to setHeader, forwarded to the nested bindings on each rebind.
   */
  @Bindable
  public CourseListItem.HeaderViewData mHeader;

  public CourseListHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CourseProgressChartBinding courseProgress, View courseTypeSelection,
      ViewTrainingUserBinding myselfView, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseProgress = courseProgress;
    this.courseTypeSelection = courseTypeSelection;
    this.myselfView = myselfView;
    this.progressContainer = progressContainer;
  }

  public abstract void setHeader(@Nullable CourseListItem.HeaderViewData header);

  public static CourseListHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from course_list_header_item; any other view fails the cast.
    return (CourseListHeaderItemBinding)bind(component, view, R.layout.course_list_header_item);
  }
}
