/*
 * Builds EvaluateNewPasswordUseCase from a single UserPasswordValidator provider. get asks the
 * provider for a validator and passes it to newInstance, which calls the constructor, so every
 * call yields a new use case.
 */
package jp.cylevia.teachme_biz.usecase.user;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.UserPasswordValidator;

public final class EvaluateNewPasswordUseCase_Factory implements Provider {
  public final Provider<UserPasswordValidator> userPasswordValidatorProvider;

  public EvaluateNewPasswordUseCase_Factory(
      Provider<UserPasswordValidator> userPasswordValidatorProvider) {
    this.userPasswordValidatorProvider = userPasswordValidatorProvider;
  }

  @Override
  public EvaluateNewPasswordUseCase get() {
    return newInstance(userPasswordValidatorProvider.get());
  }

  public static EvaluateNewPasswordUseCase_Factory create(
      Provider<UserPasswordValidator> userPasswordValidatorProvider) {
    return new EvaluateNewPasswordUseCase_Factory(userPasswordValidatorProvider);
  }

  /**
   * This is the step get ends in. A caller that already holds a validator can use it without any
   * factory or provider.
   */
  public static EvaluateNewPasswordUseCase newInstance(UserPasswordValidator userPasswordValidator) {
    return new EvaluateNewPasswordUseCase(userPasswordValidator);
  }
}
