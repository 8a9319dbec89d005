/*
 * Holds typed handles to the four views of the latest published manual list screen: the top
 * navigation, the list, the view for an empty list, and the snackbar container. The static inflate
 * overloads go to ViewDataBinding.inflateInternal with
 * R.layout.fragment_latest_published_manual_list. The bind overloads wrap an already inflated root
 * with the same layout id. The short overloads pass DataBindingUtil's default component, and the
 * forms that take a component are deprecated.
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

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.widget.ListEmptyView;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

/**
 * Binding for fragment_latest_published_manual_list, the same views as the recently viewed list.
 * It declares no variables.
 */
public abstract class FragmentLatestPublishedManualListBinding extends ViewDataBinding {
  /**
   * The empty view and the list are separate fields, and nothing in this binding switches between
   * them.
   */
  @NonNull
  public final ListEmptyView listEmptyView;

  @NonNull
  public final RecyclerView manualListView;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final TopNavigationView topNavigation;

  /**
   * Parameters follow the field order. FragmentLatestPublishedManualListBindingImpl reorders its
   * slots to match, so changing this order means changing those indexes too.
   */
  public FragmentLatestPublishedManualListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ListEmptyView listEmptyView,
      RecyclerView manualListView,
      CoordinatorLayout snackBarLayout,
      TopNavigationView topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyView = listEmptyView;
    this.manualListView = manualListView;
    this.snackBarLayout = snackBarLayout;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static FragmentLatestPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentLatestPublishedManualListBinding>inflateInternal(inflater, R.layout.fragment_latest_published_manual_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLatestPublishedManualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is detached and has no container layout params.
    return ViewDataBinding.<FragmentLatestPublishedManualListBinding>inflateInternal(inflater, R.layout.fragment_latest_published_manual_list, null, false, component);
  }

  public static FragmentLatestPublishedManualListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLatestPublishedManualListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_latest_published_manual_list layout for the cast to
    // hold.
    return (FragmentLatestPublishedManualListBinding)bind(component, view, R.layout.fragment_latest_published_manual_list);
  }
}
