package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment;

/**
 * Adds no members; AndroidInjector and its Factory are bound to LeftSideFolderListFragment.
 */
public interface NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent extends AndroidInjector<LeftSideFolderListFragment> {
  interface Factory extends AndroidInjector.Factory<LeftSideFolderListFragment> {}
}
