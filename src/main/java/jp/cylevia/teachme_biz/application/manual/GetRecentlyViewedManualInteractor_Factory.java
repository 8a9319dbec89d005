package jp.cylevia.teachme_biz.application.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository;

/**
 * Builds a GetRecentlyViewedManualInteractor from a repository provider.
 */
public final class GetRecentlyViewedManualInteractor_Factory implements Factory<GetRecentlyViewedManualInteractor> {
  public final Provider<? extends IManualRepository> repositoryProvider;

  public GetRecentlyViewedManualInteractor_Factory(Provider<? extends IManualRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentlyViewedManualInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentlyViewedManualInteractor_Factory create(Provider<? extends IManualRepository> repositoryProvider) {
    return new GetRecentlyViewedManualInteractor_Factory(repositoryProvider);
  }

  public static GetRecentlyViewedManualInteractor newInstance(IManualRepository repository) {
    return new GetRecentlyViewedManualInteractor(repository);
  }
}
