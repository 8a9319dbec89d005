package jp.cylevia.teachme_biz.presentation.folder;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.auth.HasAuthorityUseCase;
import jp.cylevia.teachme_biz.application.folder.GetFolderListUseCase;

/**
 * This is not a Provider, because the Callback is known only when the view model is
 * created. So get takes the callback as an argument, while the two use cases come from providers.
 */
public final class FolderListViewModel_Factory {
  public final Provider<GetFolderListUseCase> getFolderUseCaseProvider;

  public final Provider<HasAuthorityUseCase> authorityConfirmationUseCaseProvider;

  public FolderListViewModel_Factory(
      Provider<GetFolderListUseCase> getFolderUseCaseProvider,
      Provider<HasAuthorityUseCase> authorityConfirmationUseCaseProvider) {
    this.getFolderUseCaseProvider = getFolderUseCaseProvider;
    this.authorityConfirmationUseCaseProvider = authorityConfirmationUseCaseProvider;
  }

  public static FolderListViewModel_Factory create(
      Provider<GetFolderListUseCase> getFolderUseCaseProvider,
      Provider<HasAuthorityUseCase> authorityConfirmationUseCaseProvider) {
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
