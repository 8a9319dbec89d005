package jp.cylevia.teachme_biz.application.user;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

/**
 * Builds a FetchMyProfileInteractor from a user repository provider.
 */
public final class FetchMyProfileInteractor_Factory implements Factory<FetchMyProfileInteractor> {
  public final Provider<? extends IUserRepository> userRepositoryProvider;

  public FetchMyProfileInteractor_Factory(Provider<? extends IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FetchMyProfileInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static FetchMyProfileInteractor_Factory create(Provider<? extends IUserRepository> userRepositoryProvider) {
    return new FetchMyProfileInteractor_Factory(userRepositoryProvider);
  }

  public static FetchMyProfileInteractor newInstance(IUserRepository userRepository) {
    return new FetchMyProfileInteractor(userRepository);
  }
}
