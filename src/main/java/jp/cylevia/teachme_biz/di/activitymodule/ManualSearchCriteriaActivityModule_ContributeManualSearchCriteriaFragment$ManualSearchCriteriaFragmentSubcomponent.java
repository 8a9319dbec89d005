package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment;

/**
 * Adds no members; AndroidInjector and its Factory are bound to ManualSearchCriteriaFragment.
 */
public interface ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent extends AndroidInjector<ManualSearchCriteriaFragment> {
  interface Factory extends AndroidInjector.Factory<ManualSearchCriteriaFragment> {}
}
