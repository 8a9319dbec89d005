/*
 * Adds no members of its own; AndroidInjector and the nested Factory that builds it are both bound
 * to RecentlyViewedPublishedManualListFragment through the type argument.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment;

public interface NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent extends AndroidInjector<RecentlyViewedPublishedManualListFragment> {
  interface Factory extends AndroidInjector.Factory<RecentlyViewedPublishedManualListFragment> {}
}
