/*
 * Adds no members of its own; AndroidInjector and its nested Factory are bound to
 * FolderListFragment.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment;

public interface NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent extends AndroidInjector<FolderListFragment> {
  interface Factory extends AndroidInjector.Factory<FolderListFragment> {}
}
