/*
 * Sets LeftSideFolderListFragment's view-model factory, view model and folder repository through
 * three direct field assignments.
 */
package jp.cylevia.teachme_biz.ui.manual;

import androidx.lifecycle.ViewModelProvider;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class LeftSideFolderListFragment_MembersInjector {
  public static void injectViewModelFactory(LeftSideFolderListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The view model is set on its own here, separately from the factory above.
   */
  public static void injectViewModel(LeftSideFolderListFragment instance,
      LeftSideFolderListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFolderRepository(LeftSideFolderListFragment instance,
      IFolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
