/*
 * Abstract holder for the manual list layout: it exposes eight final references, which a subclass
 * passes to the constructor. Seven of them are views; navigationBar is the binding of the included
 * navigation bar layout, not a view.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton;
import jp.cylevia.teachme_biz.widget.ManualSortBar;

public abstract class FragmentManualListBinding extends ViewDataBinding {
  @NonNull
  public final Button folderSettingButton;

  @NonNull
  public final TextView listEmptyView;

  @NonNull
  public final RecyclerView manualListView;

  /**
   * A binding object for the included layout; its views are reached through it.
   */
  @NonNull
  public final NavibarBinding navigationBar;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final BrowseManualSearchBarWithQrCodeButton searchBar;

  @NonNull
  public final ManualSortBar sortBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots; every other argument
   * is stored unchanged.
   */
  public FragmentManualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button folderSettingButton, TextView listEmptyView, RecyclerView manualListView,
      NavibarBinding navigationBar, TextView roomName, BrowseManualSearchBarWithQrCodeButton searchBar,
      ManualSortBar sortBar, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderSettingButton = folderSettingButton;
    this.listEmptyView = listEmptyView;
    this.manualListView = manualListView;
    this.navigationBar = navigationBar;
    this.roomName = roomName;
    this.searchBar = searchBar;
    this.sortBar = sortBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
