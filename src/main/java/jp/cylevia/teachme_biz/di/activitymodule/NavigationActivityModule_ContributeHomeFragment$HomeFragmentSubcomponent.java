package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.home.HomeFragment;

/**
 * Adds no members of its own; a_2 is bound to HomeFragment.
 */
public interface NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent extends a_2<HomeFragment> {
  interface Factory extends a_2.a_3<HomeFragment> {}
}
