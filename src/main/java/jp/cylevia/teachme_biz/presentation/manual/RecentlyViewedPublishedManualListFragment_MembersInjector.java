/*
 * Assigns the factory to the fragment's viewModelFactory field, which must be visible within the
 * package, so injection can write it from outside the class.
 */
package jp.cylevia.teachme_biz.presentation.manual;

public final class RecentlyViewedPublishedManualListFragment_MembersInjector {
  public static void injectViewModelFactory(RecentlyViewedPublishedManualListFragment instance,
      RecentlyViewedPublishedManualListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
