/*
 * Builds RecentlyUpdatedPublishedManualListViewModel instances from a paging use case taken from a
 * Provider, plus a callback passed in on each call. get draws a use case from the provider every
 * time and passes it to newInstance ahead of the callback. create wraps a provider in a new
 * factory.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualUseCase;

public final class RecentlyUpdatedPublishedManualListViewModel_Factory {
  /**
   * Holds the provider of GetPageableRecentlyUpdatedManualUseCase, which is what get passes to the
   * view model.
   */
  public final Provider<GetPageableRecentlyUpdatedManualUseCase> getPublishedManualUseCaseProvider;

  public RecentlyUpdatedPublishedManualListViewModel_Factory(
      Provider<GetPageableRecentlyUpdatedManualUseCase> getPublishedManualUseCaseProvider) {
    this.getPublishedManualUseCaseProvider = getPublishedManualUseCaseProvider;
  }

  public RecentlyUpdatedPublishedManualListViewModel get(
      RecentlyUpdatedPublishedManualListViewModel.Callback callback) {
    // A new view model is built on every call; only the callback varies between calls from the
    // caller's side.
    return newInstance(getPublishedManualUseCaseProvider.get(), callback);
  }

  public static RecentlyUpdatedPublishedManualListViewModel_Factory create(
      Provider<GetPageableRecentlyUpdatedManualUseCase> getPublishedManualUseCaseProvider) {
    return new RecentlyUpdatedPublishedManualListViewModel_Factory(getPublishedManualUseCaseProvider);
  }

  public static RecentlyUpdatedPublishedManualListViewModel newInstance(
      GetPageableRecentlyUpdatedManualUseCase getPageableRecentlyUpdatedManualUseCase,
      RecentlyUpdatedPublishedManualListViewModel.Callback callback) {
    return new RecentlyUpdatedPublishedManualListViewModel(getPageableRecentlyUpdatedManualUseCase, callback);
  }
}
