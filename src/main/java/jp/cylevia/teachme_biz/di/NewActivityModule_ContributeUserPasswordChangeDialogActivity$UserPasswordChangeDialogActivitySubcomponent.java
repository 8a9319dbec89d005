package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;

/**
 * Kept apart from the UserPasswordChangeActivity subcomponent, though both have empty bodies.
 */
public interface NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent extends a_2<UserPasswordChangeDialogActivity> {
  interface Factory extends a_2.a_3<UserPasswordChangeDialogActivity> {}
}
