/*
 * Adds no members of its own; AndroidInjector and the nested Factory that builds it are both bound
 * to RecentlyUpdatedPublishedManualListFragment through the type argument.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListFragment;

public interface NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent extends AndroidInjector<RecentlyUpdatedPublishedManualListFragment> {
  interface Factory extends AndroidInjector.Factory<RecentlyUpdatedPublishedManualListFragment> {}
}
