/*
 * Exposes the RecyclerView, CoordinatorLayout and SwipeRefreshLayout of fragment_course_detail.
 * Static factories either inflate that layout or bind an existing view built from it. Every
 * factory reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_course_detail;
 * the overloads without a component use DataBindingUtil's default one.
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
 * Binding for fragment_course_detail: the course header and assigned manuals in one list, inside a
 * pull-to-refresh layout. It declares no variables.
 */
public abstract class FragmentCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseDetailList;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives the views already found and cast by the subclass, in the same order as the fields.
   * Being final, they stay tied to this tree.
   */
  public FragmentCourseDetailBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView courseDetailList,
      CoordinatorLayout snackBarLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailList = courseDetailList;
    this.snackBarLayout = snackBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot true the inflated root is added to the given parent; with false, the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, R.layout.fragment_course_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, R.layout.fragment_course_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_course_detail rather than inflating again.
   */
  public static FragmentCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourseDetailBinding)bind(component, view, R.layout.fragment_course_detail);
  }
}
