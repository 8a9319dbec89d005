package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment;

/**
 * Adds no members; a_2 and a_3 are bound to ManualSearchCriteriaFragment.
 */
public interface ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent extends a_2<ManualSearchCriteriaFragment> {
  interface Factory extends a_2.a_3<ManualSearchCriteriaFragment> {}
}
