/*
 * Declares the injector for LoginActivity and its factory type. Neither adds members beyond those
 * of AndroidInjector.
 */
package jp.cylevia.teachme_biz.authentication.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.login.LoginActivity;

public interface AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
