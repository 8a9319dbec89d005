/*
 * Writes the given ViewModelProvider.Factory straight into the activity's viewModelFactory field,
 * overwriting any value set before.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision;

import androidx.lifecycle.ViewModelProvider;

public final class ApprovalApplicationActivity_MembersInjector {
  public static void injectViewModelFactory(ApprovalApplicationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
