package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment;

/**
 * Adds no members of its own; AndroidInjector is bound to ManualSearchResultFragment.
 */
public interface ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent extends AndroidInjector<ManualSearchResultFragment> {
  interface Factory extends AndroidInjector.Factory<ManualSearchResultFragment> {}
}
