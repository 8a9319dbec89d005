package jp.cylevia.teachme_biz.training.usecase;

import di.ViewModelCreator;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

/**
 * Builds a FetchMyCoursesInteractor from course and user repository providers.
 */
public final class FetchMyCoursesInteractor_Factory implements ViewModelCreator<FetchMyCoursesInteractor> {
  public final ViewModelCreator<ICourseRepository> courseRepositoryProvider;

  public final ViewModelCreator<IUserRepository> userRepositoryProvider;

  public FetchMyCoursesInteractor_Factory(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider,
      ViewModelCreator<IUserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FetchMyCoursesInteractor get() {
    // Both providers are queried on every get, course repository first. A new interactor comes
    // back each time.
    return newInstance(courseRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FetchMyCoursesInteractor_Factory create(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider,
      ViewModelCreator<IUserRepository> userRepositoryProvider) {
    return new FetchMyCoursesInteractor_Factory(courseRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order matters: the course repository comes first, then the user repository.
   */
  public static FetchMyCoursesInteractor newInstance(ICourseRepository courseRepository,
      IUserRepository userRepository) {
    return new FetchMyCoursesInteractor(courseRepository, userRepository);
  }
}
