/*
 * Declares the views and the two bindable values of the subfolder list layout: a folder name
 * label, a folder setting button, a search bar with a QR code button, a recycler view and a swipe
 * refresh container. The constructor stores the view references a subclass passes in, and mFolder
 * and mNeedSettingButton hold the values a subclass binds into those views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton;

public abstract class FragmentSubfolderListBinding extends ViewDataBinding {
  /**
   * The folder shown by this layout, kept for the subclass to bind from.
   */
  @Bindable
  public Folder mFolder;

  /**
   * Boxed, so it can be null as well as true or false; code that reads it must allow for that.
   */
  @Bindable
  public Boolean mNeedSettingButton;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView folderSettingButton;

  @NonNull
  public final BrowseManualSearchBarWithQrCodeButton searchBar;

  @NonNull
  public final RecyclerView subfolderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A subclass must pass the views in this order: name label, setting button, search bar, recycler
   * view, refresh container.
   */
  public FragmentSubfolderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView folderName, TextView folderSettingButton,
      BrowseManualSearchBarWithQrCodeButton searchBar, RecyclerView subfolderRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
    this.folderSettingButton = folderSettingButton;
    this.searchBar = searchBar;
    this.subfolderRecyclerView = subfolderRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
