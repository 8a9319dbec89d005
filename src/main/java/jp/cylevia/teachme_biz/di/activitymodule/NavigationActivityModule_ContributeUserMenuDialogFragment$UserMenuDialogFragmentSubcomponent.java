package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment;

/**
 * Adds no members of its own; a_2 is bound to UserMenuDialogFragment.
 */
public interface NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent extends a_2<UserMenuDialogFragment> {
  interface Factory extends a_2.a_3<UserMenuDialogFragment> {}
}
