package jp.cylevia.teachme_biz.presentation;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountUseCase;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountUseCase;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileUseCase;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase;

/**
 * Builds a NavigationViewModel from four use-case providers. It holds the providers rather than
 * their values, so each get() asks every provider again.
 */
public final class NavigationViewModel_Factory implements ViewModelCreator {
  public final ViewModelCreator<FetchMyProfileUseCase> getMyProfileUseCaseProvider;

  public final ViewModelCreator<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider;

  public final ViewModelCreator<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider;

  public final ViewModelCreator<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider;

  /**
   * The arguments are passed positionally, so their order must match the NavigationViewModel
   * constructor. The FetchMyProfileUseCase provider is named getMyProfile.
   */
  public NavigationViewModel_Factory(
      ViewModelCreator<FetchMyProfileUseCase> getMyProfileUseCaseProvider,
      ViewModelCreator<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider,
      ViewModelCreator<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider,
      ViewModelCreator<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider) {
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.getUncompletedTaskCountUseCaseProvider = getUncompletedTaskCountUseCaseProvider;
    this.getUnreadActivityCountUseCaseProvider = getUnreadActivityCountUseCaseProvider;
    this.loadNotCompletedCoursesCountUseCaseProvider = loadNotCompletedCoursesCountUseCaseProvider;
  }

  public static NavigationViewModel_Factory create(
      ViewModelCreator<FetchMyProfileUseCase> getMyProfileUseCaseProvider,
      ViewModelCreator<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider,
      ViewModelCreator<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider,
      ViewModelCreator<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider) {
    return new NavigationViewModel_Factory(getMyProfileUseCaseProvider, getUncompletedTaskCountUseCaseProvider, getUnreadActivityCountUseCaseProvider, loadNotCompletedCoursesCountUseCaseProvider);
  }

  /**
   * Builds the view model straight from use cases the caller already holds, skipping the
   * providers.
   */
  public static NavigationViewModel newInstance(FetchMyProfileUseCase getMyProfileUseCase,
      GetUncompletedTaskCountUseCase getUncompletedTaskCountUseCase,
      GetUnreadActivityCountUseCase getUnreadActivityCountUseCase,
      LoadNotCompletedCoursesCountUseCase loadNotCompletedCoursesCountUseCase) {
    return new NavigationViewModel(getMyProfileUseCase, getUncompletedTaskCountUseCase, getUnreadActivityCountUseCase, loadNotCompletedCoursesCountUseCase);
  }

  @Override
  public NavigationViewModel get() {
    // Returns a new view model on every call. Whether the use cases are shared depends on what
    // each provider returns.
    return newInstance(getMyProfileUseCaseProvider.get(), getUncompletedTaskCountUseCaseProvider.get(), getUnreadActivityCountUseCaseProvider.get(), loadNotCompletedCoursesCountUseCaseProvider.get());
  }
}
