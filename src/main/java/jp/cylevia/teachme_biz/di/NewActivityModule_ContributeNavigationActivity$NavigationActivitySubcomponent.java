/*
 * Declares NavigationActivity's AndroidInjector together with a nested Factory that builds it for
 * a given activity.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.presentation.NavigationActivity;

public interface NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
  interface Factory extends AndroidInjector.Factory<NavigationActivity> {}
}
