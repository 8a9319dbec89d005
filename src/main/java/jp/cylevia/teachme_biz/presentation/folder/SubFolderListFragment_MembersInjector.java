/*
 * Assigns the factory to the fragment's viewModelFactory field, which must be visible within the
 * package.
 */
package jp.cylevia.teachme_biz.presentation.folder;

public final class SubFolderListFragment_MembersInjector {
  public static void injectViewModelFactory(SubFolderListFragment instance,
      SubFolderListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
