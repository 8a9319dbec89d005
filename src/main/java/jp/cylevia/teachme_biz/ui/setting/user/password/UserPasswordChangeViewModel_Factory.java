/*
 * Gives the dependency graph a way to build UserPasswordChangeViewModel. create wraps four
 * providers in a factory. Each get call pulls one value from every provider and passes them to
 * newInstance in a fixed order. Because get asks the providers again on every call, whether two
 * view models share a use case depends on the providers, not on this class. Field order,
 * constructor order and argument order all match, so adding a use case means extending each of
 * them together.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IEvaluateNewPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IUpdateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.IValidateUserPasswordUseCase;

/**
 * Builds UserPasswordChangeViewModel from four use cases, each taken from its own Provider field.
 */
public final class UserPasswordChangeViewModel_Factory implements Factory<UserPasswordChangeViewModel> {
  /**
   * All four provider fields are final and set only in the constructor. None is null-checked, so a
   * null provider fails only when get runs.
   */
  public final Provider<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

  public final Provider<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

  public final Provider<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

  public final Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider;

  public UserPasswordChangeViewModel_Factory(
      Provider<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider,
      Provider<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      Provider<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider,
      Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider) {
    this.validateUserPasswordUseCaseProvider = validateUserPasswordUseCaseProvider;
    this.updateUserPasswordUseCaseProvider = updateUserPasswordUseCaseProvider;
    this.evaluateNewPasswordUseCaseProvider = evaluateNewPasswordUseCaseProvider;
    this.resetLoginPasswordUseCaseProvider = resetLoginPasswordUseCaseProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates the arguments left to right, so the
   * providers are asked in the order validate, update, evaluate, reset. A provider that throws
   * stops the call before the constructor runs.
   */
  @Override
  public UserPasswordChangeViewModel get() {
    return newInstance(validateUserPasswordUseCaseProvider.get(), updateUserPasswordUseCaseProvider.get(), evaluateNewPasswordUseCaseProvider.get(), resetLoginPasswordUseCaseProvider.get());
  }

  /**
   * A static entry point that does exactly what the constructor does.
   */
  public static UserPasswordChangeViewModel_Factory create(
      Provider<IValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider,
      Provider<IUpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider,
      Provider<IEvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider,
      Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider) {
    return new UserPasswordChangeViewModel_Factory(validateUserPasswordUseCaseProvider, updateUserPasswordUseCaseProvider, evaluateNewPasswordUseCaseProvider, resetLoginPasswordUseCaseProvider);
  }

  /**
   * Takes ready use cases and skips the Provider fields, so callers that already hold them need no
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
