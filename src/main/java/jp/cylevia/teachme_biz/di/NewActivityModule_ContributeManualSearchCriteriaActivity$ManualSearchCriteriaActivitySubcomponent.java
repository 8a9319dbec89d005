package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;

/**
 * Factory's type argument must match this interface's: ManualSearchCriteriaActivity for both.
 */
public interface NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent extends Function<ManualSearchCriteriaActivity> {
  interface Factory extends Function.Builder<ManualSearchCriteriaActivity> {}
}
