/*
 * Declares typed view handles for the folder tab layout and the static factories that create them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_folder.
 * Each bind overload ends in ViewDataBinding's bind with the same layout id. The overloads without
 * a component pass DataBindingUtil's default component. FragmentFolderBindingImpl supplies the
 * views through the constructor, and the four final fields never change after that.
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

/**
 * Binding for fragment_folder, the folder list tab: top navigation, search bar, folder list and
 * snackbar host. It declares no variables.
 */
public abstract class FragmentFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentFolderList;

  @NonNull
  public final CommonSearchBar searchBar;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  @NonNull
  public final TopNavigationView topNavigation;

  /**
   * _localFieldCount is the number of observable slots the binding tracks.
   * FragmentFolderBindingImpl passes 0 because this layout observes nothing.
   */
  public FragmentFolderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView fragmentFolderList,
      CommonSearchBar searchBar,
      CoordinatorLayout snackBarLayout,
      TopNavigationView topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentFolderList = fragmentFolderList;
    this.searchBar = searchBar;
    this.snackBarLayout = snackBarLayout;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one. With attachToRoot
    // false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Works out the binding class from the layout id, so the cast to this type holds only for
    // fragment_folder.
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, null, false, component);
  }

  public static FragmentFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_folder layout, or the result is not this binding
    // type.
    return (FragmentFolderBinding)bind(component, view, R.layout.fragment_folder);
  }
}
