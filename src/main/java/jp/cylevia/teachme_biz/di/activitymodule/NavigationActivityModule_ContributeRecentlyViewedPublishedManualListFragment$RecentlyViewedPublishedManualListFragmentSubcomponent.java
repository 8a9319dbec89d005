package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment;

/**
 * Adds no members of its own; the type argument is the only difference from the recently updated
 * list's.
 */
public interface NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent extends a_2<RecentlyViewedPublishedManualListFragment> {
  interface Factory extends a_2.a_3<RecentlyViewedPublishedManualListFragment> {}
}
