/*
 * Dagger factory pairing an IManualRepository provider with GetMoreRecentlyViewedManualInteractor.
 * create is the entry point for components; get resolves the provider and leaves construction to
 * newInstance, so the constructor is called from one place only. The constructor stores the
 * provider without any check, so a null provider would fail only at the first get.
 */
package jp.cylevia.teachme_biz.application.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository;

/**
 * Builds a GetMoreRecentlyViewedManualInteractor from a repository provider.
 */
public final class GetMoreRecentlyViewedManualInteractor_Factory implements Factory<GetMoreRecentlyViewedManualInteractor> {
  public final Provider<? extends IManualRepository> repositoryProvider;

  public GetMoreRecentlyViewedManualInteractor_Factory(Provider<? extends IManualRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMoreRecentlyViewedManualInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetMoreRecentlyViewedManualInteractor_Factory create(Provider<? extends IManualRepository> repositoryProvider) {
    return new GetMoreRecentlyViewedManualInteractor_Factory(repositoryProvider);
  }

  public static GetMoreRecentlyViewedManualInteractor newInstance(IManualRepository repository) {
    return new GetMoreRecentlyViewedManualInteractor(repository);
  }
}
