/*
 * Declares the typed fields for the edit-filter screen's bound views: two tab buttons, a list
 * view, an apply button and two layouts. A concrete subclass supplies the views through the
 * constructor. The view model reaches the views only through setViewModel.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel;

public abstract class ActivityEditFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button filterApplyButton;

  @NonNull
  public final LinearLayout filterListLayout;

  @NonNull
  public final ListView filterListView;

  @NonNull
  public final Button filterTab;

  @NonNull
  public final Button sortTab;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Backing field for the view model; the abstract setter is expected to assign it and trigger a
   * rebind.
   */
  @Bindable
  public EditFilterViewModel mViewModel;

  public ActivityEditFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button filterApplyButton, LinearLayout filterListLayout, ListView filterListView,
      Button filterTab, Button sortTab, LinearLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterApplyButton = filterApplyButton;
    this.filterListLayout = filterListLayout;
    this.filterListView = filterListView;
    this.filterTab = filterTab;
    this.sortTab = sortTab;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable EditFilterViewModel viewModel);

}
