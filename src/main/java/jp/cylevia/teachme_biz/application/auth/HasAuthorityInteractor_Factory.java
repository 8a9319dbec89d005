/*
 * Dagger factory for HasAuthorityInteractor. create and the constructor only store the provider.
 * get pulls a repository from it and hands that to newInstance, which just calls the constructor.
 * newInstance can also be called directly with a repository already in hand.
 */
package jp.cylevia.teachme_biz.application.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;

/**
 * Builds a HasAuthorityInteractor around the repository that the provider returns at each get() call.
 */
public final class HasAuthorityInteractor_Factory implements Factory<HasAuthorityInteractor> {
  public final Provider<? extends IAuthenticationRepository> repositoryProvider;

  public HasAuthorityInteractor_Factory(Provider<? extends IAuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasAuthorityInteractor get() {
    // The provider's scope decides whether successive interactors share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static HasAuthorityInteractor_Factory create(Provider<? extends IAuthenticationRepository> repositoryProvider) {
    return new HasAuthorityInteractor_Factory(repositoryProvider);
  }

  public static HasAuthorityInteractor newInstance(IAuthenticationRepository repository) {
    return new HasAuthorityInteractor(repository);
  }
}
