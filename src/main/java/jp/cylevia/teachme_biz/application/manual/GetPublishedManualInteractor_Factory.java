package jp.cylevia.teachme_biz.application.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository;

/**
 * Builds a GetPublishedManualInteractor from a repository provider.
 */
public final class GetPublishedManualInteractor_Factory implements Factory<GetPublishedManualInteractor> {
  public final Provider<? extends IManualRepository> repositoryProvider;

  public GetPublishedManualInteractor_Factory(Provider<? extends IManualRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPublishedManualInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetPublishedManualInteractor_Factory create(Provider<? extends IManualRepository> repositoryProvider) {
    return new GetPublishedManualInteractor_Factory(repositoryProvider);
  }

  public static GetPublishedManualInteractor newInstance(IManualRepository repository) {
    return new GetPublishedManualInteractor(repository);
  }
}
