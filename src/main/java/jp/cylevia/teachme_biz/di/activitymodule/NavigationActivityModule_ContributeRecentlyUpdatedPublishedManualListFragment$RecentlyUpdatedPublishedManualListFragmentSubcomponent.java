package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListFragment;

/**
 * Adds no members of its own; the type argument is the only difference from
 * PublishedManualListFragment's.
 */
public interface NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent extends a_2<RecentlyUpdatedPublishedManualListFragment> {
  interface Factory extends a_2.a_3<RecentlyUpdatedPublishedManualListFragment> {}
}
