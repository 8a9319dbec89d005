/*
 * Builds NavigationViewModel from four use cases, each drawn from its own Provider. create stores
 * the providers, and get pulls one value from every provider and hands the four to newInstance,
 * which calls the constructor. newInstance can also be called directly with ready use cases.
 */
package jp.cylevia.teachme_biz.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountUseCase;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountUseCase;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileUseCase;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  public final Provider<FetchMyProfileUseCase> getMyProfileUseCaseProvider;

  public final Provider<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider;

  public final Provider<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider;

  public final Provider<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider;

  /**
   * The four parameter types all differ, so passing the providers in the wrong order fails to
   * compile rather than mixing them up.
   */
  public NavigationViewModel_Factory(
      Provider<FetchMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider,
      Provider<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider,
      Provider<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider) {
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.getUncompletedTaskCountUseCaseProvider = getUncompletedTaskCountUseCaseProvider;
    this.getUnreadActivityCountUseCaseProvider = getUnreadActivityCountUseCaseProvider;
    this.loadNotCompletedCoursesCountUseCaseProvider = loadNotCompletedCoursesCountUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it only passes the four providers through.
   */
  public static NavigationViewModel_Factory create(
      Provider<FetchMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetUncompletedTaskCountUseCase> getUncompletedTaskCountUseCaseProvider,
      Provider<GetUnreadActivityCountUseCase> getUnreadActivityCountUseCaseProvider,
      Provider<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider) {
    return new NavigationViewModel_Factory(getMyProfileUseCaseProvider, getUncompletedTaskCountUseCaseProvider, getUnreadActivityCountUseCaseProvider, loadNotCompletedCoursesCountUseCaseProvider);
  }

  /**
   * Takes no providers, so a test or caller can build the view model straight from use-case
   * instances.
   */
  public static NavigationViewModel newInstance(FetchMyProfileUseCase getMyProfileUseCase,
      GetUncompletedTaskCountUseCase getUncompletedTaskCountUseCase,
      GetUnreadActivityCountUseCase getUnreadActivityCountUseCase,
      LoadNotCompletedCoursesCountUseCase loadNotCompletedCoursesCountUseCase) {
    return new NavigationViewModel(getMyProfileUseCase, getUncompletedTaskCountUseCase, getUnreadActivityCountUseCase, loadNotCompletedCoursesCountUseCase);
  }

  @Override
  public NavigationViewModel get() {
    // Calls get on every provider at each call, so whether two view models share a use case
    // depends on how each provider is scoped. The arguments follow the NavigationViewModel
    // constructor's parameter order.
    return newInstance(getMyProfileUseCaseProvider.get(), getUncompletedTaskCountUseCaseProvider.get(), getUnreadActivityCountUseCaseProvider.get(), loadNotCompletedCoursesCountUseCaseProvider.get());
  }
}
