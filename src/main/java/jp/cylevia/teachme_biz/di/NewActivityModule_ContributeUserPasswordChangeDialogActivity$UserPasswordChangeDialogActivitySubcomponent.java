/*
 * Binds AndroidInjector to UserPasswordChangeDialogActivity through the type argument alone; the
 * nested Factory produces that injector and neither type adds members.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;

public interface NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent extends AndroidInjector<UserPasswordChangeDialogActivity> {
  interface Factory extends AndroidInjector.Factory<UserPasswordChangeDialogActivity> {}
}
