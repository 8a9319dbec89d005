/*
 * Assigns a general ViewModelProvider.Factory to HomeFragment, whereas the other fragments here
 * receive factories specific to one view model.
 */
package jp.cylevia.teachme_biz.presentation.home;

import androidx.lifecycle.ViewModelProvider;

public final class HomeFragment_MembersInjector {
  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
