package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment;

/**
 * Adds no members of its own; a_2 is bound to ManualSearchResultFragment.
 */
public interface ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent extends a_2<ManualSearchResultFragment> {
  interface Factory extends a_2.a_3<ManualSearchResultFragment> {}
}
