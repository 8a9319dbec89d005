/*
 * Assigns the given FolderListViewModel.Factory to a FolderListFragment's viewModelFactory field,
 * unchecked.
 */
package jp.cylevia.teachme_biz.presentation.folder;

public final class FolderListFragment_MembersInjector {
  public static void injectViewModelFactory(FolderListFragment instance,
      FolderListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
