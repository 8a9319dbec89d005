package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;

/**
 * Adds no members; the type argument alone ties AndroidInjector to this activity.
 */
public interface NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent extends AndroidInjector<UserPasswordChangeActivity> {
  interface Factory extends AndroidInjector.Factory<UserPasswordChangeActivity> {}
}
