/*
 * Abstract holder for the searchable folder-selection screen that exposes the folder list, OK
 * button, root layout and search bar as final fields, along with a bindable view model field. A
 * subclass supplies the views and implements setViewModel.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel;
import jp.cylevia.teachme_biz.widget.CommonSearchBar;

public abstract class ActivitySearchableFolderSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonSearchBar searchBar;

  /**
   * Bindable view-model reference, written by the subclass's setViewModel and read when bindings
   * run and when the OK button is clicked.
   */
  @Bindable
  public SearchableFolderSelectViewModel mViewModel;

  public ActivitySearchableFolderSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView folderList, Button okButton, LinearLayout rootLayout,
      CommonSearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderList = folderList;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(@Nullable SearchableFolderSelectViewModel viewModel);
}
