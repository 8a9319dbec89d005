/*
 * Declares an AndroidInjector for GroupExistenceConfirmationFragment and a nested Factory that
 * builds it. Neither interface adds methods beyond those it inherits.
 */
package jp.cylevia.teachme_biz.authentication.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;

public interface LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent extends AndroidInjector<GroupExistenceConfirmationFragment> {

    interface Factory extends AndroidInjector.Factory<GroupExistenceConfirmationFragment> {}
}
