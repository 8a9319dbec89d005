/*
 * AndroidInjector for ManualSearchResultActivity; its nested Factory builds an injector from the
 * activity instance it is given.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;

public interface NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent extends AndroidInjector<ManualSearchResultActivity> {
  interface Factory extends AndroidInjector.Factory<ManualSearchResultActivity> {}
}
