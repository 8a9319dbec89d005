package jp.cylevia.teachme_biz.application.activity;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.activity.repository.IActivityRepository;

/**
 * Builds a GetUnreadActivityCountInteractor from a repository provider.
 */
public final class GetUnreadActivityCountInteractor_Factory implements Factory<GetUnreadActivityCountInteractor> {
  public final Provider<? extends IActivityRepository> repositoryProvider;

  public GetUnreadActivityCountInteractor_Factory(Provider<? extends IActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnreadActivityCountInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetUnreadActivityCountInteractor_Factory create(Provider<? extends IActivityRepository> repositoryProvider) {
    return new GetUnreadActivityCountInteractor_Factory(repositoryProvider);
  }

  public static GetUnreadActivityCountInteractor newInstance(IActivityRepository repository) {
    return new GetUnreadActivityCountInteractor(repository);
  }
}
