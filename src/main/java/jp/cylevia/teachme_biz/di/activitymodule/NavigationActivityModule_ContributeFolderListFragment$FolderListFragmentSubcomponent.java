package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment;

/**
 * Separate from the SubFolderListFragment and LeftSideFolderListFragment subcomponents.
 */
public interface NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent extends a_2<FolderListFragment> {
  interface Factory extends a_2.a_3<FolderListFragment> {}
}
