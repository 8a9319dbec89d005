package jp.cylevia.teachme_biz.ui.setting.user.password;

import b7.a_2;

import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IEvaluateNewPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IUpdateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IValidateUserPasswordUseCase;

/**
 * Builds UserPasswordChangeViewModel from four use cases, each taken from its own a_2 field.
 */
public final class UserPasswordChangeViewModel_Factory implements a_2 {
  public final a_2<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

  public final a_2<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

  public final a_2<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

  public final a_2<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider;

  public UserPasswordChangeViewModel_Factory(
      a_2<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider,
      a_2<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      a_2<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider,
      a_2<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider) {
    this.validateUserPasswordUseCaseProvider = validateUserPasswordUseCaseProvider;
    this.updateUserPasswordUseCaseProvider = updateUserPasswordUseCaseProvider;
    this.evaluateNewPasswordUseCaseProvider = evaluateNewPasswordUseCaseProvider;
    this.resetLoginPasswordUseCaseProvider = resetLoginPasswordUseCaseProvider;
  }

  @Override
  public UserPasswordChangeViewModel get() {
    // Calls get() on all four fields, in constructor-parameter order, on every call. Each call
    // makes a new view model and nothing is cached.
    return newInstance(validateUserPasswordUseCaseProvider.get(), updateUserPasswordUseCaseProvider.get(), evaluateNewPasswordUseCaseProvider.get(), resetLoginPasswordUseCaseProvider.get());
  }

  /**
   * create only wraps the constructor, so either can be used.
   */
  public static UserPasswordChangeViewModel_Factory create(
      a_2<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider,
      a_2<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      a_2<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider,
      a_2<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider) {
    return new UserPasswordChangeViewModel_Factory(validateUserPasswordUseCaseProvider, updateUserPasswordUseCaseProvider, evaluateNewPasswordUseCaseProvider, resetLoginPasswordUseCaseProvider);
  }

  /**
   * Takes ready use cases and skips the a_2 fields, so callers that already hold them need no
   * factory. Argument order must match the view model constructor.
   */
  public static UserPasswordChangeViewModel newInstance(
      IValidateUserPasswordUseCase validateUserPasswordUseCase,
      IUpdateUserPasswordUseCase updateUserPasswordUseCase,
      IEvaluateNewPasswordUseCase evaluateNewPasswordUseCase,
      ResetLoginPasswordUseCase resetLoginPasswordUseCase) {
    return new UserPasswordChangeViewModel(validateUserPasswordUseCase, updateUserPasswordUseCase, evaluateNewPasswordUseCase, resetLoginPasswordUseCase);
  }
}
