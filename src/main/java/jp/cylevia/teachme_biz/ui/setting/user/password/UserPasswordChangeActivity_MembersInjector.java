/*
 * Assigns the given ViewModelProvider.Factory to the activity's viewModelFactory field and
 * replaces any value it held.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password;

import androidx.lifecycle.ViewModelProvider;

public final class UserPasswordChangeActivity_MembersInjector {
  public static void injectViewModelFactory(
      UserPasswordChangeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
