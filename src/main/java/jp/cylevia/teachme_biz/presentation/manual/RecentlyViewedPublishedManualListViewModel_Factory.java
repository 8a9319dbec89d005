/*
 * Builds RecentlyViewedPublishedManualListViewModel instances from a
 * GetMoreRecentlyViewedManualUseCase taken from a Provider, plus a callback passed in on each
 * call. get draws a use case from the provider every time and hands it with the callback to
 * newInstance, which calls the constructor in that order. create wraps a provider in a new
 * factory.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualUseCase;

public final class RecentlyViewedPublishedManualListViewModel_Factory {
  public final Provider<GetMoreRecentlyViewedManualUseCase> getMoreRecentlyViewedManualUseCaseProvider;

  public RecentlyViewedPublishedManualListViewModel_Factory(
      Provider<GetMoreRecentlyViewedManualUseCase> getMoreRecentlyViewedManualUseCaseProvider) {
    this.getMoreRecentlyViewedManualUseCaseProvider = getMoreRecentlyViewedManualUseCaseProvider;
  }

  public RecentlyViewedPublishedManualListViewModel get(
      RecentlyViewedPublishedManualListViewModel.Callback callback) {
    // Each call builds a separate view model. Whether those view models share one use case depends
    // on how the provider is bound.
    return newInstance(getMoreRecentlyViewedManualUseCaseProvider.get(), callback);
  }

  public static RecentlyViewedPublishedManualListViewModel_Factory create(
      Provider<GetMoreRecentlyViewedManualUseCase> getMoreRecentlyViewedManualUseCaseProvider) {
    return new RecentlyViewedPublishedManualListViewModel_Factory(getMoreRecentlyViewedManualUseCaseProvider);
  }

  public static RecentlyViewedPublishedManualListViewModel newInstance(
      GetMoreRecentlyViewedManualUseCase getMoreRecentlyViewedManualUseCase,
      RecentlyViewedPublishedManualListViewModel.Callback callback) {
    return new RecentlyViewedPublishedManualListViewModel(getMoreRecentlyViewedManualUseCase, callback);
  }
}
