/*
 * Creates CourseDetailViewModel instances from a FetchMyCourseDetailUseCase provider and an
 * ITimeProvider provider. create only stores the providers. get() resolves both on each call and
 * passes them to newInstance, which invokes the constructor, so every get yields a new view model.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailUseCase;

public final class CourseDetailViewModel_Factory implements Factory<CourseDetailViewModel> {
  public final Provider<FetchMyCourseDetailUseCase> fetchMyCourseDetailUseCaseProvider;

  /**
   * This is a Provider of ITimeProvider, not a time value; the view model receives the resolved
   * ITimeProvider.
   */
  public final Provider<ITimeProvider> timeProvider;

  public CourseDetailViewModel_Factory(
      Provider<FetchMyCourseDetailUseCase> fetchMyCourseDetailUseCaseProvider,
      Provider<ITimeProvider> timeProvider) {
    this.fetchMyCourseDetailUseCaseProvider = fetchMyCourseDetailUseCaseProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    // Use case first, then time provider, matching the constructor's parameter order.
    return newInstance(fetchMyCourseDetailUseCaseProvider.get(), timeProvider.get());
  }

  public static CourseDetailViewModel_Factory create(
      Provider<FetchMyCourseDetailUseCase> fetchMyCourseDetailUseCaseProvider,
      Provider<ITimeProvider> timeProvider) {
    return new CourseDetailViewModel_Factory(fetchMyCourseDetailUseCaseProvider, timeProvider);
  }

  public static CourseDetailViewModel newInstance(
      FetchMyCourseDetailUseCase fetchMyCourseDetailUseCase, ITimeProvider timeProvider) {
    return new CourseDetailViewModel(fetchMyCourseDetailUseCase, timeProvider);
  }
}
