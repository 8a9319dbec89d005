/*
 * Writes the given ViewModelProvider.Factory into a UserMenuDialogFragment's viewModelFactory
 * field, without a null check.
 */
package jp.cylevia.teachme_biz.presentation;

import androidx.lifecycle.ViewModelProvider;

public final class UserMenuDialogFragment_MembersInjector {
  public static void injectViewModelFactory(UserMenuDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
