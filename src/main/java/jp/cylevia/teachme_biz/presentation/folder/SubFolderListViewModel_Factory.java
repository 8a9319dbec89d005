/*
 * Builds a SubFolderListViewModel from a use case taken from the held Provider, plus a folder id
 * and callback passed in on each call. get asks the provider for a use case each time and hands it
 * to newInstance in constructor order. create builds the factory from a provider, and newInstance
 * builds the view model directly when the use case is already at hand.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.folder.GetSubFolderListUseCase;

public final class SubFolderListViewModel_Factory {
  public final Provider<GetSubFolderListUseCase> useCaseProvider;

  public SubFolderListViewModel_Factory(Provider<GetSubFolderListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public SubFolderListViewModel get(long folderId, SubFolderListViewModel.Callback callback) {
    return newInstance(useCaseProvider.get(), folderId, callback);
  }

  public static SubFolderListViewModel_Factory create(
      Provider<GetSubFolderListUseCase> useCaseProvider) {
    return new SubFolderListViewModel_Factory(useCaseProvider);
  }

  public static SubFolderListViewModel newInstance(GetSubFolderListUseCase useCase, long folderId,
      SubFolderListViewModel.Callback callback) {
    return new SubFolderListViewModel(useCase, folderId, callback);
  }
}
