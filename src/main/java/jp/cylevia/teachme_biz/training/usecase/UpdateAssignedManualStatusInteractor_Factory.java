package jp.cylevia.teachme_biz.training.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Supplies interactors that update an assigned manual's status, built from a course repository.
 * get resolves the repository provider and passes the result to newInstance. create wraps a
 * provider into a factory, and newInstance builds an interactor from a repository already in hand.
 */
public final class UpdateAssignedManualStatusInteractor_Factory implements Factory<UpdateAssignedManualStatusInteractor> {
  public final Provider<ICourseRepository> courseRepositoryProvider;

  public UpdateAssignedManualStatusInteractor_Factory(
      Provider<ICourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public UpdateAssignedManualStatusInteractor get() {
    // The repository provider is asked on every call, so sharing depends on its binding.
    return newInstance(courseRepositoryProvider.get());
  }

  public static UpdateAssignedManualStatusInteractor_Factory create(
      Provider<ICourseRepository> courseRepositoryProvider) {
    return new UpdateAssignedManualStatusInteractor_Factory(courseRepositoryProvider);
  }

  public static UpdateAssignedManualStatusInteractor newInstance(ICourseRepository courseRepository) {
    return new UpdateAssignedManualStatusInteractor(courseRepository);
  }
}
