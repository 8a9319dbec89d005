package jp.cylevia.teachme_biz.training.usecase;

import di.ViewModelCreator;

import jp.cylevia.teachme_biz.manual.edit.detail.repository.IManualRepository;
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Builds a FetchMyCourseDetailInteractor, which needs both a course repository and a manual
 * repository.
 */
public final class FetchMyCourseDetailInteractor_Factory implements ViewModelCreator<FetchMyCourseDetailInteractor> {
  public final ViewModelCreator<ICourseRepository> courseRepositoryProvider;

  public final ViewModelCreator<IManualRepository> manualRepositoryProvider;

  public FetchMyCourseDetailInteractor_Factory(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider,
      ViewModelCreator<IManualRepository> manualRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.manualRepositoryProvider = manualRepositoryProvider;
  }

  @Override
  public FetchMyCourseDetailInteractor get() {
    // Both providers are queried on every get, course repository first. A new interactor comes
    // back each time.
    return newInstance(courseRepositoryProvider.get(), manualRepositoryProvider.get());
  }

  public static FetchMyCourseDetailInteractor_Factory create(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider,
      ViewModelCreator<IManualRepository> manualRepositoryProvider) {
    return new FetchMyCourseDetailInteractor_Factory(courseRepositoryProvider, manualRepositoryProvider);
  }

  /**
   * Argument order matters: the course repository comes first, then the manual repository.
   */
  public static FetchMyCourseDetailInteractor newInstance(ICourseRepository courseRepository,
      IManualRepository manualRepository) {
    return new FetchMyCourseDetailInteractor(courseRepository, manualRepository);
  }
}
