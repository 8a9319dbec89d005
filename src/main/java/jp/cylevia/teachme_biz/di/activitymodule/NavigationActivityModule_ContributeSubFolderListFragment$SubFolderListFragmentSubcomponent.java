package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment;

/**
 * Adds no members; a_2 and a_3 are bound to SubFolderListFragment.
 */
public interface NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent extends a_2<SubFolderListFragment> {
  interface Factory extends a_2.a_3<SubFolderListFragment> {}
}
