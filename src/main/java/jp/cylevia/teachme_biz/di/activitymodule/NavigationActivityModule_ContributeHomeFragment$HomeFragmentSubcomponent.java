package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.home.HomeFragment;

/**
 * Adds no members of its own; AndroidInjector is bound to HomeFragment.
 */
public interface NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
