package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;

/**
 * Factory's type argument must match this interface's: ManualSearchResultActivity for both.
 */
public interface NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent extends Function<ManualSearchResultActivity> {
  interface Factory extends Function.Builder<ManualSearchResultActivity> {}
}
