/*
 * Hands a ViewModelProvider.Factory to a SearchableFolderSelectActivity by writing it straight
 * into the activity's viewModelProvider field.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search;

import androidx.lifecycle.ViewModelProvider;

public final class SearchableFolderSelectActivity_MembersInjector {
  public static void injectViewModelProvider(SearchableFolderSelectActivity instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
