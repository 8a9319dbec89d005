/*
 * Adds no members; the type argument alone binds AndroidInjector and its nested Factory to
 * PublishedManualListFragment.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment;

public interface NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent extends AndroidInjector<PublishedManualListFragment> {
  interface Factory extends AndroidInjector.Factory<PublishedManualListFragment> {}
}
