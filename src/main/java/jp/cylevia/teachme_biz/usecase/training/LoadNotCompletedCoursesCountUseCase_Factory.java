/*
 * Builds LoadNotCompletedCoursesCountUseCase from two providers, one for courses and one for
 * users. get reads both providers, course first, and hands the results to newInstance, which calls
 * the constructor in that same order. The class implements raw Provider, so get declares the use
 * case as its return type through a covariant override.
 */
package jp.cylevia.teachme_biz.usecase.training;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

public final class LoadNotCompletedCoursesCountUseCase_Factory implements Provider {
  public final Provider<ICourseRepository> courseRepositoryProvider;

  public final Provider<IUserRepository> userRepositoryProvider;

  public LoadNotCompletedCoursesCountUseCase_Factory(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new use case on each call. The repositories inside it are whatever the providers
   * give back at that moment.
   */
  @Override
  public LoadNotCompletedCoursesCountUseCase get() {
    return newInstance(courseRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoadNotCompletedCoursesCountUseCase_Factory create(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new LoadNotCompletedCoursesCountUseCase_Factory(courseRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case directly from repositories the caller already holds, with no provider
   * involved.
   */
  public static LoadNotCompletedCoursesCountUseCase newInstance(
      ICourseRepository courseRepository, IUserRepository userRepository) {
    return new LoadNotCompletedCoursesCountUseCase(courseRepository, userRepository);
  }
}
