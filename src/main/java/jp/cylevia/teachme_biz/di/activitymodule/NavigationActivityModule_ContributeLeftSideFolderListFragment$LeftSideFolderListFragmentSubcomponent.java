package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment;

/**
 * Adds no members; a_2 and a_3 are bound to LeftSideFolderListFragment.
 */
public interface NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent extends a_2<LeftSideFolderListFragment> {
  interface Factory extends a_2.a_3<LeftSideFolderListFragment> {}
}
