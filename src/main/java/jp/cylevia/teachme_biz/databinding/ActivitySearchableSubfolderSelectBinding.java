/*
 * Holds typed references to the four views of the searchable subfolder-selection screen, plus the
 * bound view model. A concrete subclass supplies setViewModel and the logic that reads the view
 * model into these views.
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

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel;
import jp.cylevia.teachme_biz.widget.CommonSearchBar;

public abstract class ActivitySearchableSubfolderSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonSearchBar searchBar;

  /**
   * Written by setViewModel and read on each rebind and each OK click. It may be null, in which
   * case the list stays visible and clicks do nothing.
   */
  @Bindable
  public SearchableSubfolderSelectViewModel mViewModel;

  public ActivitySearchableSubfolderSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView folderList, Button okButton, LinearLayout rootLayout,
      CommonSearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderList = folderList;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(@Nullable SearchableSubfolderSelectViewModel viewModel);
}
