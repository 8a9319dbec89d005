package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment;

/**
 * Adds no members of its own; AndroidInjector is bound to UserMenuDialogFragment.
 */
public interface NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent extends AndroidInjector<UserMenuDialogFragment> {
  interface Factory extends AndroidInjector.Factory<UserMenuDialogFragment> {}
}
