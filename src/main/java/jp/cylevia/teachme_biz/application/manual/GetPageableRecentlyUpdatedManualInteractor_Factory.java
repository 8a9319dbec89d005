/*
 * Supplies GetPageableRecentlyUpdatedManualInteractor to Dagger from a manual repository provider.
 * The provider sits in a final public field and is read only inside get. get passes the result to
 * newInstance, which is the only caller of the constructor. The factory keeps no state besides the
 * provider.
 */
package jp.cylevia.teachme_biz.application.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository;

/**
 * Builds a GetPageableRecentlyUpdatedManualInteractor from a repository provider.
 */
public final class GetPageableRecentlyUpdatedManualInteractor_Factory implements Factory<GetPageableRecentlyUpdatedManualInteractor> {
  /**
   * Read on each get rather than once, so the provider's own scoping governs whether the
   * repository is reused.
   */
  public final Provider<? extends IManualRepository> repositoryProvider;

  public GetPageableRecentlyUpdatedManualInteractor_Factory(Provider<? extends IManualRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPageableRecentlyUpdatedManualInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetPageableRecentlyUpdatedManualInteractor_Factory create(Provider<? extends IManualRepository> repositoryProvider) {
    return new GetPageableRecentlyUpdatedManualInteractor_Factory(repositoryProvider);
  }

  public static GetPageableRecentlyUpdatedManualInteractor newInstance(IManualRepository repository) {
    return new GetPageableRecentlyUpdatedManualInteractor(repository);
  }
}
