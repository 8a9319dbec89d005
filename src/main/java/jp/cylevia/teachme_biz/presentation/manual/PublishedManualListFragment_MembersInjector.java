/*
 * Assigns the view-model factory to the fragment's viewModelFactory field, which must be visible
 * within the package.
 */
package jp.cylevia.teachme_biz.presentation.manual;

public final class PublishedManualListFragment_MembersInjector {
  public static void injectViewModelFactory(PublishedManualListFragment instance,
      PublishedManualListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
