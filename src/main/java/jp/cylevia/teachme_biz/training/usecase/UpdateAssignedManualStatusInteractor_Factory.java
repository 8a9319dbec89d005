package jp.cylevia.teachme_biz.training.usecase;

import di.ViewModelCreator;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Builds an UpdateAssignedManualStatusInteractor on top of a course repository provider.
 */
public final class UpdateAssignedManualStatusInteractor_Factory implements ViewModelCreator<UpdateAssignedManualStatusInteractor> {
  public final ViewModelCreator<ICourseRepository> courseRepositoryProvider;

  public UpdateAssignedManualStatusInteractor_Factory(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public UpdateAssignedManualStatusInteractor get() {
    // The repository is fetched from the provider on every call, and a new interactor is returned
    // each time.
    return newInstance(courseRepositoryProvider.get());
  }

  public static UpdateAssignedManualStatusInteractor_Factory create(
      ViewModelCreator<ICourseRepository> courseRepositoryProvider) {
    return new UpdateAssignedManualStatusInteractor_Factory(courseRepositoryProvider);
  }

  public static UpdateAssignedManualStatusInteractor newInstance(ICourseRepository courseRepository) {
    return new UpdateAssignedManualStatusInteractor(courseRepository);
  }
}
