package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment;

/**
 * Separate from the recently updated and recently viewed list subcomponents.
 */
public interface NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent extends a_2<PublishedManualListFragment> {
  interface Factory extends a_2.a_3<PublishedManualListFragment> {}
}
