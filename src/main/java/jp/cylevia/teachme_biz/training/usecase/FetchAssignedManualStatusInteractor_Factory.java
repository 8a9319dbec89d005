package jp.cylevia.teachme_biz.training.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Supplies interactors that fetch an assigned manual's status, built from a course repository. get
 * resolves the repository provider and passes the result to newInstance. create wraps a provider
 * into a factory, and newInstance builds an interactor from a repository already in hand.
 */
public final class FetchAssignedManualStatusInteractor_Factory implements Factory<FetchAssignedManualStatusInteractor> {
  public final Provider<ICourseRepository> courseRepositoryProvider;

  public FetchAssignedManualStatusInteractor_Factory(
      Provider<ICourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public FetchAssignedManualStatusInteractor get() {
    // The repository provider is asked on every call, so sharing depends on its binding.
    return newInstance(courseRepositoryProvider.get());
  }

  public static FetchAssignedManualStatusInteractor_Factory create(
      Provider<ICourseRepository> courseRepositoryProvider) {
    return new FetchAssignedManualStatusInteractor_Factory(courseRepositoryProvider);
  }

  public static FetchAssignedManualStatusInteractor newInstance(
      ICourseRepository courseRepository) {
    return new FetchAssignedManualStatusInteractor(courseRepository);
  }
}
