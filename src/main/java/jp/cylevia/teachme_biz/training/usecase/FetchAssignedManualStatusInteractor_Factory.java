package jp.cylevia.teachme_biz.training.usecase;

import di.ViewModelCreator;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Builds a FetchAssignedManualStatusInteractor on top of a course repository provider.
 */
public final class FetchAssignedManualStatusInteractor_Factory implements ViewModelCreator<FetchAssignedManualStatusInteractor> {
  public final ViewModelCreator<ICourseRepository> courseRepositoryProvider;

  public FetchAssignedManualStatusInteractor_Factory(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public FetchAssignedManualStatusInteractor get() {
    // The repository is fetched from the provider on every call, and a new interactor is returned
    // each time.
    return newInstance(courseRepositoryProvider.get());
  }

  public static FetchAssignedManualStatusInteractor_Factory create(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider) {
    return new FetchAssignedManualStatusInteractor_Factory(courseRepositoryProvider);
  }

  public static FetchAssignedManualStatusInteractor newInstance(
      ICourseRepository courseRepository) {
    return new FetchAssignedManualStatusInteractor(courseRepository);
  }
}
