package jp.cylevia.teachme_biz.application.user;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository;

/**
 * Builds a LoadMyProfileInteractor from a user repository provider.
 */
public final class LoadMyProfileInteractor_Factory implements Factory<LoadMyProfileInteractor> {
  public final Provider<? extends IUserRepository> userRepositoryProvider;

  public LoadMyProfileInteractor_Factory(Provider<? extends IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadMyProfileInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static LoadMyProfileInteractor_Factory create(Provider<? extends IUserRepository> userRepositoryProvider) {
    return new LoadMyProfileInteractor_Factory(userRepositoryProvider);
  }

  public static LoadMyProfileInteractor newInstance(IUserRepository userRepository) {
    return new LoadMyProfileInteractor(userRepository);
  }
}
