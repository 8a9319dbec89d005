/*
 * Two static setters that write a ViewModel factory and a fragment injector straight into a
 * NavigationActivity's fields, with no null check and no order between them.
 */
package jp.cylevia.teachme_biz.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class NavigationActivity_MembersInjector {
  public static void injectViewModelFactory(NavigationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(NavigationActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
