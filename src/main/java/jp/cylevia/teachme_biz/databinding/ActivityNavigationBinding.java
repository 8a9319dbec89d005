/*
 * Abstract holder for the navigation screen that exposes its parts as final fields: a fragment
 * container, a bottom navigation bar, a search bar, a title, a user icon, a top bar and the
 * binding of an included layout. The constructor hands the component, root and observable slot
 * count to ViewDataBinding and stores each part in the order given.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.cylevia.teachme_biz.widget.CommonSearchBar;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView appContentsContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the binding of an included layout rather than a view, so the subclass must pass
   * invalidation, pending checks and the lifecycle owner on to it.
   */
  @NonNull
  public final ItemActivityIconContainerBinding menuItemActivity;

  @NonNull
  public final CommonSearchBar searchBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout topNavigation;

  @NonNull
  public final ImageView userIconView;

  public ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView appContentsContainer, BottomNavigationView bottomNavigation,
      ItemActivityIconContainerBinding menuItemActivity, CommonSearchBar searchBar,
      TextView titleView, ConstraintLayout topNavigation, ImageView userIconView) {
    // _localFieldCount sets how many observable slots may be registered; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appContentsContainer = appContentsContainer;
    this.bottomNavigation = bottomNavigation;
    this.menuItemActivity = menuItemActivity;
    this.searchBar = searchBar;
    this.titleView = titleView;
    this.topNavigation = topNavigation;
    this.userIconView = userIconView;
  }
}
