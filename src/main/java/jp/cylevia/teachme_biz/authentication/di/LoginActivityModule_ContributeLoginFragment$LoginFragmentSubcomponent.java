/*
 * Declares an AndroidInjector for LoginFragment and a nested Factory that creates it, with no
 * added methods.
 */
package jp.cylevia.teachme_biz.authentication.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.login.LoginFragment;

public interface LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
}
