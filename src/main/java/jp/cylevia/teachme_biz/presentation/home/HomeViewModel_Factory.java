package jp.cylevia.teachme_biz.presentation.home;

import android.content.SharedPreferences;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualUseCase;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualUseCase;

/**
 * HomeViewModel needs no runtime arguments, so this factory implements ViewModelCreator directly.
 * The other factories here take a callback or folder id through get.
 */
public final class HomeViewModel_Factory implements ViewModelCreator<HomeViewModel> {
  public final ViewModelCreator<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider;

  public final ViewModelCreator<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider;

  public final ViewModelCreator<SharedPreferences> preferencesProvider;

  public HomeViewModel_Factory(
      ViewModelCreator<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider,
      ViewModelCreator<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider,
      ViewModelCreator<SharedPreferences> preferencesProvider) {
    this.getRecentlyViewedManualUseCaseProvider = getRecentlyViewedManualUseCaseProvider;
    this.getRecentlyUpdatedManualUseCaseProvider = getRecentlyUpdatedManualUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    // Pulls from all three providers on each call. They are passed in constructor order: recently
    // viewed use case, recently updated use case, then preferences.
    return newInstance(getRecentlyViewedManualUseCaseProvider.get(), getRecentlyUpdatedManualUseCaseProvider.get(), preferencesProvider.get());
  }

  public static HomeViewModel_Factory create(
      ViewModelCreator<GetRecentlyViewedManualUseCase> getRecentlyViewedManualUseCaseProvider,
      ViewModelCreator<GetRecentlyUpdatedManualUseCase> getRecentlyUpdatedManualUseCaseProvider,
      ViewModelCreator<SharedPreferences> preferencesProvider) {
    return new HomeViewModel_Factory(getRecentlyViewedManualUseCaseProvider, getRecentlyUpdatedManualUseCaseProvider, preferencesProvider);
  }

  /**
   * Arguments must follow HomeViewModel's constructor order.
   */
  public static HomeViewModel newInstance(
      GetRecentlyViewedManualUseCase getRecentlyViewedManualUseCase,
      GetRecentlyUpdatedManualUseCase getRecentlyUpdatedManualUseCase,
      SharedPreferences preferences) {
    return new HomeViewModel(getRecentlyViewedManualUseCase, getRecentlyUpdatedManualUseCase, preferences);
  }
}
