package jp.cylevia.teachme_biz.training.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

/**
 * Supplies interactors that fetch the current user's courses, built from a course repository and a
 * user repository. get resolves both providers, course first and user second, and passes them to
 * newInstance. create wraps the providers into a factory. newInstance builds an interactor
 * directly from repositories already in hand.
 */
public final class FetchMyCoursesInteractor_Factory implements Factory<FetchMyCoursesInteractor> {
  public final Provider<ICourseRepository> courseRepositoryProvider;

  public final Provider<IUserRepository> userRepositoryProvider;

  public FetchMyCoursesInteractor_Factory(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FetchMyCoursesInteractor get() {
    // Each call resolves both providers afresh, so sharing depends on how the repositories are
    // bound.
    return newInstance(courseRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FetchMyCoursesInteractor_Factory create(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new FetchMyCoursesInteractor_Factory(courseRepositoryProvider, userRepositoryProvider);
  }

  public static FetchMyCoursesInteractor newInstance(ICourseRepository courseRepository,
      IUserRepository userRepository) {
    return new FetchMyCoursesInteractor(courseRepository, userRepository);
  }
}
