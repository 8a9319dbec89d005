package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.presentation.NavigationActivity;

/**
 * Factory's type argument must match this interface's: NavigationActivity for both.
 */
public interface NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent extends Function<NavigationActivity> {
  interface Factory extends Function.Builder<NavigationActivity> {}
}
