package jp.cylevia.teachme_biz.usecase.user;

import b7.a_2;

import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository;

/**
 * Creates UpdateUserPasswordUseCase with an IUserPasswordRepository as its sole dependency.
 */
public final class UpdateUserPasswordUseCase_Factory implements a_2 {
  public final a_2<IUserPasswordRepository> userPasswordRepositoryProvider;

  public UpdateUserPasswordUseCase_Factory(
      a_2<IUserPasswordRepository> userPasswordRepositoryProvider) {
    this.userPasswordRepositoryProvider = userPasswordRepositoryProvider;
  }

  @Override
  public UpdateUserPasswordUseCase get() {
    // No caching: each get() yields a new use case built from the field's current get() result.
    return newInstance(userPasswordRepositoryProvider.get());
  }

  public static UpdateUserPasswordUseCase_Factory create(
      a_2<IUserPasswordRepository> userPasswordRepositoryProvider) {
    return new UpdateUserPasswordUseCase_Factory(userPasswordRepositoryProvider);
  }

  public static UpdateUserPasswordUseCase newInstance(
      IUserPasswordRepository userPasswordRepository) {
    return new UpdateUserPasswordUseCase(userPasswordRepository);
  }
}
