package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment;

/**
 * Adds no members; AndroidInjector and its Factory are bound to SubFolderListFragment.
 */
public interface NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent extends AndroidInjector<SubFolderListFragment> {
  interface Factory extends AndroidInjector.Factory<SubFolderListFragment> {}
}
