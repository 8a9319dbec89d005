package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;

/**
 * Adds no members; the type argument alone ties a_2 to this activity.
 */
public interface NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent extends a_2<UserPasswordChangeActivity> {
  interface Factory extends a_2.a_3<UserPasswordChangeActivity> {}
}
