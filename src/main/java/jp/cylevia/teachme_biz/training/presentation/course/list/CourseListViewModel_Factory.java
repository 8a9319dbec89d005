/*
 * Supplies course list view models to dependency injection. The factory keeps providers for the
 * course fetch use case and the time provider. Each get call asks both providers for an instance
 * and hands them to newInstance. create wraps providers into a factory, and newInstance builds a
 * view model from objects already in hand.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesUseCase;

public final class CourseListViewModel_Factory implements Factory<CourseListViewModel> {
  public final Provider<FetchMyCoursesUseCase> fetchMyCoursesUseCaseProvider;

  public final Provider<ITimeProvider> timeProvider;

  public CourseListViewModel_Factory(
      Provider<FetchMyCoursesUseCase> fetchMyCoursesUseCaseProvider,
      Provider<ITimeProvider> timeProvider) {
    this.fetchMyCoursesUseCaseProvider = fetchMyCoursesUseCaseProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public CourseListViewModel get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // those providers were bound.
    return newInstance(fetchMyCoursesUseCaseProvider.get(), timeProvider.get());
  }

  public static CourseListViewModel_Factory create(
      Provider<FetchMyCoursesUseCase> fetchMyCoursesUseCaseProvider,
      Provider<ITimeProvider> timeProvider) {
    return new CourseListViewModel_Factory(fetchMyCoursesUseCaseProvider, timeProvider);
  }

  /**
   * Lets callers that already hold a use case and time provider build the view model without going
   * through providers.
   */
  public static CourseListViewModel newInstance(FetchMyCoursesUseCase fetchMyCoursesUseCase,
      ITimeProvider timeProvider) {
    return new CourseListViewModel(fetchMyCoursesUseCase, timeProvider);
  }
}
