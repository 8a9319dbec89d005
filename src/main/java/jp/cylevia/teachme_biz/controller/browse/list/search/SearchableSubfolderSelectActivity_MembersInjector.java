/*
 * Hands a ViewModelProvider.Factory to a SearchableSubfolderSelectActivity by writing it straight
 * into the activity's viewModelProvider field.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search;

import androidx.lifecycle.ViewModelProvider;

public final class SearchableSubfolderSelectActivity_MembersInjector {
  public static void injectViewModelProvider(SearchableSubfolderSelectActivity instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
