package jp.cylevia.teachme_biz.application.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository;

/**
 * Builds a GetRecentlyUpdatedManualInteractor from a repository provider.
 */
public final class GetRecentlyUpdatedManualInteractor_Factory implements Factory<GetRecentlyUpdatedManualInteractor> {
  public final Provider<? extends IManualRepository> repositoryProvider;

  public GetRecentlyUpdatedManualInteractor_Factory(Provider<? extends IManualRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentlyUpdatedManualInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentlyUpdatedManualInteractor_Factory create(Provider<? extends IManualRepository> repositoryProvider) {
    return new GetRecentlyUpdatedManualInteractor_Factory(repositoryProvider);
  }

  public static GetRecentlyUpdatedManualInteractor newInstance(IManualRepository repository) {
    return new GetRecentlyUpdatedManualInteractor(repository);
  }
}
