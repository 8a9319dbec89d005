/*
 * Holds the RecyclerView, CoordinatorLayout and SwipeRefreshLayout of fragment_course_list. Static
 * factories inflate that layout or bind a view already inflated from it. The overloads that take a
 * component do the work through ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_course_list; the rest pass DataBindingUtil's default component.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cylevia.teachme_biz.R;

/**
 * Binding for fragment_course_list: the progress header and course cards in one list, inside a
 * pull-to-refresh layout. It declares no variables.
 */
public abstract class FragmentCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the three views given by the subclass. The fields are final, so the binding stays tied
   * to this tree.
   */
  public FragmentCourseListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView courseList,
      CoordinatorLayout snackBarLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.snackBarLayout = snackBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes layout
   * parameters from it.
   */
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, root, attachToRoot, component);
  }

  /**
   * Shorthand for a standalone inflate with the default component.
   */
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates standalone, with no parent and nothing attached.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, null, false, component);
  }

  public static FragmentCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // fragment_course_list.
    return (FragmentCourseListBinding)bind(component, view, R.layout.fragment_course_list);
  }
}
