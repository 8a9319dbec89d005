package jp.cylevia.teachme_biz.usecase.training;

import b7.a_2;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

/**
 * Makes LoadNotCompletedCoursesCountUseCase from a course repository and a user repository.
 */
public final class LoadNotCompletedCoursesCountUseCase_Factory implements a_2 {
  public final a_2<ICourseRepository> courseRepositoryProvider;

  public final a_2<IUserRepository> userRepositoryProvider;

  public LoadNotCompletedCoursesCountUseCase_Factory(
      a_2<ICourseRepository> courseRepositoryProvider,
      a_2<IUserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadNotCompletedCoursesCountUseCase get() {
    // Both repositories are fetched again on each get(), and a new use case is built every call.
    return newInstance(courseRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoadNotCompletedCoursesCountUseCase_Factory create(
      a_2<ICourseRepository> courseRepositoryProvider,
      a_2<IUserRepository> userRepositoryProvider) {
    return new LoadNotCompletedCoursesCountUseCase_Factory(courseRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order, course first and then user, matches the use case constructor.
   */
  public static LoadNotCompletedCoursesCountUseCase newInstance(
      ICourseRepository courseRepository, IUserRepository userRepository) {
    return new LoadNotCompletedCoursesCountUseCase(courseRepository, userRepository);
  }
}
