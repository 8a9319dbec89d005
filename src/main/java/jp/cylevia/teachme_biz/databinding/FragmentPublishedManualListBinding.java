/*
 * Holds typed references to the five views of the published manual list layout and creates them by
 * inflating R.layout.fragment_published_manual_list. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for that layout id. The
 * constructor only stores the view references that a subclass passes in, after the base class has
 * recorded the root view and the local field count.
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
import jp.cylevia.teachme_biz.widget.CommonSearchBar;
import jp.cylevia.teachme_biz.widget.ListEmptyView;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public abstract class FragmentPublishedManualListBinding extends ViewDataBinding {
  @NonNull
  public final ListEmptyView listEmptyView;

  @NonNull
  public final RecyclerView manualListView;

  @NonNull
  public final CommonSearchBar searchBar;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final TopNavigationView topNavigation;

  /**
   * Each view argument is stored as a final field without any check, so a subclass must pass them
   * in this order: empty view, list, search bar, snackbar container, navigation bar.
   */
  public FragmentPublishedManualListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListEmptyView listEmptyView, RecyclerView manualListView,
      CommonSearchBar searchBar, CoordinatorLayout snackBarLayout,
      TopNavigationView topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyView = listEmptyView;
    this.manualListView = manualListView;
    this.searchBar = searchBar;
    this.snackBarLayout = snackBarLayout;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static FragmentPublishedManualListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally on DataBindingUtil; if none was set, null is passed on to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishedManualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding built for this exact layout id;
    // with attachToRoot true the inflated tree is added to root.
    return (FragmentPublishedManualListBinding)ViewDataBinding.<FragmentPublishedManualListBinding>inflateInternal(inflater, R.layout.fragment_published_manual_list, root, attachToRoot, component);
  }
}
