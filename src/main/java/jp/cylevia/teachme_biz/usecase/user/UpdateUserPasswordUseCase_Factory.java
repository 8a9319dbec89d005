/*
 * Builds UpdateUserPasswordUseCase from a single IUserPasswordRepository provider. get fetches the
 * repository and passes it to newInstance, which calls the constructor, so every call yields a new
 * use case.
 */
package jp.cylevia.teachme_biz.usecase.user;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository;

public final class UpdateUserPasswordUseCase_Factory implements Provider {
  public final Provider<IUserPasswordRepository> userPasswordRepositoryProvider;

  public UpdateUserPasswordUseCase_Factory(
      Provider<IUserPasswordRepository> userPasswordRepositoryProvider) {
    this.userPasswordRepositoryProvider = userPasswordRepositoryProvider;
  }

  @Override
  public UpdateUserPasswordUseCase get() {
    return newInstance(userPasswordRepositoryProvider.get());
  }

  public static UpdateUserPasswordUseCase_Factory create(
      Provider<IUserPasswordRepository> userPasswordRepositoryProvider) {
    return new UpdateUserPasswordUseCase_Factory(userPasswordRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds, without using a
   * provider.
   */
  public static UpdateUserPasswordUseCase newInstance(
      IUserPasswordRepository userPasswordRepository) {
    return new UpdateUserPasswordUseCase(userPasswordRepository);
  }
}
