/*
 * Holds typed references to the four views of the recently viewed published manual list layout and
 * creates them by inflating R.layout.fragment_recently_viewed_published_manual_list. It has the
 * same views as the published list binding except the search bar. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the constructor only stores the views a subclass passes in.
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

public abstract class FragmentRecentlyViewedPublishedManualListBinding extends ViewDataBinding {
  @NonNull
  public final ListEmptyView listEmptyView;

  @NonNull
  public final RecyclerView manualListView;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final TopNavigationView topNavigation;

  /**
   * A subclass must pass the views in this order: empty view, list, snackbar container, navigation
   * bar; each one is kept as a final field without checks.
   */
  public FragmentRecentlyViewedPublishedManualListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListEmptyView listEmptyView, RecyclerView manualListView,
      CoordinatorLayout snackBarLayout, TopNavigationView topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyView = listEmptyView;
    this.manualListView = manualListView;
    this.snackBarLayout = snackBarLayout;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static FragmentRecentlyViewedPublishedManualListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the component set globally on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentlyViewedPublishedManualListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding registered for this layout
    // id; attachToRoot decides whether the inflated tree is added to root.
    return (FragmentRecentlyViewedPublishedManualListBinding)ViewDataBinding.<FragmentRecentlyViewedPublishedManualListBinding>inflateInternal(inflater, R.layout.fragment_recently_viewed_published_manual_list, root, attachToRoot, component);
  }
}
