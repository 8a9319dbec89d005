/*
 * Declares the AndroidInjector for ManualSearchCriteriaActivity, plus a nested Factory that
 * dagger.android calls to build it for each activity.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;

public interface NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent extends AndroidInjector<ManualSearchCriteriaActivity> {
  interface Factory extends AndroidInjector.Factory<ManualSearchCriteriaActivity> {}
}
