package jp.cylevia.teachme_biz.presentation.folder;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.application.auth.HasAuthorityUseCase;
import jp.cylevia.teachme_biz.application.folder.GetFolderListUseCase;

/**
 * This is not a ViewModelCreator, because the Callback is known only when the view model is
 * created. So get takes the callback as an argument, while the two use cases come from providers.
 */
public final class FolderListViewModel_Factory {
  public final ViewModelCreator<GetFolderListUseCase> getFolderUseCaseProvider;

  public final ViewModelCreator<HasAuthorityUseCase> authorityConfirmationUseCaseProvider;

  public FolderListViewModel_Factory(
      ViewModelCreator<GetFolderListUseCase> getFolderUseCaseProvider,
      ViewModelCreator<HasAuthorityUseCase> authorityConfirmationUseCaseProvider) {
    this.getFolderUseCaseProvider = getFolderUseCaseProvider;
    this.authorityConfirmationUseCaseProvider = authorityConfirmationUseCaseProvider;
  }

  public static FolderListViewModel_Factory create(
      ViewModelCreator<GetFolderListUseCase> getFolderUseCaseProvider,
      ViewModelCreator<HasAuthorityUseCase> authorityConfirmationUseCaseProvider) {
    return new FolderListViewModel_Factory(getFolderUseCaseProvider, authorityConfirmationUseCaseProvider);
  }

  /**
   * Argument order follows the FolderListViewModel constructor: folder use case, then authority
   * use case, then callback.
   */
  public static FolderListViewModel newInstance(GetFolderListUseCase getFolderUseCase,
      HasAuthorityUseCase authorityConfirmationUseCase, FolderListViewModel.Callback callback) {
    return new FolderListViewModel(getFolderUseCase, authorityConfirmationUseCase, callback);
  }

  public FolderListViewModel get(FolderListViewModel.Callback callback) {
    return newInstance(getFolderUseCaseProvider.get(), authorityConfirmationUseCaseProvider.get(), callback);
  }
}
