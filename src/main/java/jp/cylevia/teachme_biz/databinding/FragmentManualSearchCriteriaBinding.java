/*
 * Abstract holder for the manual search criteria layout: it keeps twelve final view references and
 * a bindable ManualSearchCriteriaViewModel, and a subclass must implement setViewModel. The static
 * inflate methods inflate R.layout.fragment_manual_search_criteria through
 * ViewDataBinding.inflateInternal and return the resulting binding; the two-argument form falls
 * through to the four-argument form with the default component.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel;
import jp.cylevia.teachme_biz.widget.CommonSearchBar;
import jp.cylevia.teachme_biz.widget.SelectableSettingListItemButton;
import jp.cylevia.teachme_biz.widget.SettingListItemButton;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public abstract class FragmentManualSearchCriteriaBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SettingListItemButton folderButton;

  @NonNull
  public final TopNavigationView headerTitle;

  @NonNull
  public final SelectableSettingListItemButton keywordAllButton;

  @NonNull
  public final SelectableSettingListItemButton keywordOnlyTagButton;

  @NonNull
  public final SelectableSettingListItemButton keywordOnlyTitleButton;

  @NonNull
  public final SettingListItemButton publishDateEndButton;

  @NonNull
  public final SettingListItemButton publishStartDateButton;

  @NonNull
  public final CommonSearchBar searchBar;

  @NonNull
  public final LinearLayout searchCriteriaFooter;

  @NonNull
  public final ScrollView searchCriteriaList;

  @NonNull
  public final SettingListItemButton subfolderButton;

  @Bindable
  public ManualSearchCriteriaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots passed to ViewDataBinding; the twelve views
   * are stored as given.
   */
  public FragmentManualSearchCriteriaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, SettingListItemButton folderButton,
      TopNavigationView headerTitle, SelectableSettingListItemButton keywordAllButton,
      SelectableSettingListItemButton keywordOnlyTagButton,
      SelectableSettingListItemButton keywordOnlyTitleButton,
      SettingListItemButton publishDateEndButton, SettingListItemButton publishStartDateButton,
      CommonSearchBar searchBar, LinearLayout searchCriteriaFooter, ScrollView searchCriteriaList,
      SettingListItemButton subfolderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.folderButton = folderButton;
    this.headerTitle = headerTitle;
    this.keywordAllButton = keywordAllButton;
    this.keywordOnlyTagButton = keywordOnlyTagButton;
    this.keywordOnlyTitleButton = keywordOnlyTitleButton;
    this.publishDateEndButton = publishDateEndButton;
    this.publishStartDateButton = publishStartDateButton;
    this.searchBar = searchBar;
    this.searchCriteriaFooter = searchCriteriaFooter;
    this.searchCriteriaList = searchCriteriaList;
    this.subfolderButton = subfolderButton;
  }

  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ManualSearchCriteriaViewModel viewModel);

  /**
   * Uses whatever default component DataBindingUtil holds, which may be null; attachToRoot has the
   * same meaning as in LayoutInflater.
   */
  @NonNull
  public static FragmentManualSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and inflates the fixed layout; the cast to this type depends on
   * that layout producing this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentManualSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualSearchCriteriaBinding>inflateInternal(inflater, R.layout.fragment_manual_search_criteria, root, attachToRoot, component);
  }
}
