/*
 * Builds PublishedManualListViewModel instances from a use case and SharedPreferences, both taken
 * from Providers, plus a callback, folder id and SubFolderType passed in on each call. get reads
 * both providers on every call and hands all five values to newInstance. create and newInstance
 * build the factory or the view model directly.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import android.content.SharedPreferences;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.manual.GetPublishedManualUseCase;
import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType;

public final class PublishedManualListViewModel_Factory {
  public final Provider<GetPublishedManualUseCase> getPublishedManualUseCaseProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public PublishedManualListViewModel_Factory(
      Provider<GetPublishedManualUseCase> getPublishedManualUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.getPublishedManualUseCaseProvider = getPublishedManualUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public PublishedManualListViewModel get(PublishedManualListViewModel.Callback callback,
      long folderId, SubFolderType subFolderType) {
    // The parameter order differs between the two methods: get takes the callback first, while
    // newInstance and the constructor expect use case, preferences, callback, folder id, then
    // type.
    return newInstance(getPublishedManualUseCaseProvider.get(), preferencesProvider.get(), callback, folderId, subFolderType);
  }

  public static PublishedManualListViewModel_Factory create(
      Provider<GetPublishedManualUseCase> getPublishedManualUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PublishedManualListViewModel_Factory(getPublishedManualUseCaseProvider, preferencesProvider);
  }

  public static PublishedManualListViewModel newInstance(
      GetPublishedManualUseCase getPublishedManualUseCase, SharedPreferences preferences,
      PublishedManualListViewModel.Callback callback, long folderId, SubFolderType subFolderType) {
    return new PublishedManualListViewModel(getPublishedManualUseCase, preferences, callback, folderId, subFolderType);
  }
}
