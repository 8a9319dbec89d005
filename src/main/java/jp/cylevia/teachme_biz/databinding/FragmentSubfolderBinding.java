/*
 * Holds typed references to the four views of the subfolder layout: a list, a search bar, a
 * snackbar container and a navigation bar. It creates them by inflating
 * R.layout.fragment_subfolder through ViewDataBinding.inflateInternal. The constructor only stores
 * the views a subclass passes in, after the base class has recorded the root and the field count.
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
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public abstract class FragmentSubfolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentSubfolderList;

  @NonNull
  public final CommonSearchBar searchBar;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final TopNavigationView topNavigation;

  /**
   * A subclass must pass the views in this order: list, search bar, snackbar container, navigation
   * bar; each one is kept as a final field.
   */
  public FragmentSubfolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentSubfolderList, CommonSearchBar searchBar,
      CoordinatorLayout snackBarLayout, TopNavigationView topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSubfolderList = fragmentSubfolderList;
    this.searchBar = searchBar;
    this.snackBarLayout = snackBarLayout;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static FragmentSubfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the component set globally on DataBindingUtil, or null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal returning the binding built for this layout id; with
    // attachToRoot true the inflated tree is added to root.
    return (FragmentSubfolderBinding)ViewDataBinding.<FragmentSubfolderBinding>inflateInternal(inflater, R.layout.fragment_subfolder, root, attachToRoot, component);
  }
}
