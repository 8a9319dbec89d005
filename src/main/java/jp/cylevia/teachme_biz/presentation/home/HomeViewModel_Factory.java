/*
 * Builds a HomeViewModel from two manual use cases and SharedPreferences, each taken from a
 * Provider held since construction. get asks all three providers for a value on every call and
 * passes them to newInstance in constructor order: recently viewed, recently updated, then
 * preferences. The static create returns a new factory over the same three providers, and
 * newInstance builds the view model directly when the values are already at hand.
 */
package jp.cylevia.teachme_biz.presentation.home;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualUseCase;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualUseCase;

/**
 * HomeViewModel needs no runtime arguments, so this factory implements Factory directly.
 * The other factories here take a callback or folder id through get.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider;

  public final Provider<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public HomeViewModel_Factory(
      Provider<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider,
      Provider<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.getRecentlyViewedManualUseCaseProvider = getRecentlyViewedManualUseCaseProvider;
    this.getRecentlyUpdatedManualUseCaseProvider = getRecentlyUpdatedManualUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call draws new values from the providers, so whether two view models share a use case
    // or preferences instance depends on how each provider is bound.
    return newInstance(getRecentlyViewedManualUseCaseProvider.get(), getRecentlyUpdatedManualUseCaseProvider.get(), preferencesProvider.get());
  }

  /**
   * Performs no checks; a null provider surfaces only when get calls it.
   */
  public static HomeViewModel_Factory create(
      Provider<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider,
      Provider<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeViewModel_Factory(getRecentlyViewedManualUseCaseProvider, getRecentlyUpdatedManualUseCaseProvider, preferencesProvider);
  }

  public static HomeViewModel newInstance(
      GetRecentlyViewedManualUseCase getRecentlyViewedManualUseCase,
      GetRecentlyUpdatedManualUseCase getRecentlyUpdatedManualUseCase,
      SharedPreferences preferences) {
    return new HomeViewModel(getRecentlyViewedManualUseCase, getRecentlyUpdatedManualUseCase, preferences);
  }
}
