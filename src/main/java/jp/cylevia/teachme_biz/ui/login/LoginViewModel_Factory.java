/*
 * Builds LoginViewModel instances from four dependency providers. The constructor and create only
 * store the providers. get() asks every provider for a value on each call and passes the values to
 * newInstance, so a new LoginViewModel is built each time. newInstance is the one place that calls
 * the LoginViewModel constructor, and it can be used directly with already-resolved dependencies.
 */
package jp.cylevia.teachme_biz.ui.login;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase;
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider;

  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider;

  /**
   * Supplies the IFcmTokenGetter; the field name is kept as it is, even though it does not match
   * the type.
   */
  public final Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider;

  public LoginViewModel_Factory(
      Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
    this.resetLoginPasswordUseCaseProvider = resetLoginPasswordUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
    this.firebaseInstanceIdFactoryProvider = firebaseInstanceIdFactoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments go in the LoginViewModel constructor order: password reset, login, FCM token
    // registration, then the token getter. Swapping two of them of the same type would not be
    // caught.
    return newInstance(resetLoginPasswordUseCaseProvider.get(), loginUseCaseProvider.get(), registerFcmTokenUseCaseProvider.get(), firebaseInstanceIdFactoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
    // Same as the constructor; this gives callers a static entry point.
    return new LoginViewModel_Factory(resetLoginPasswordUseCaseProvider, loginUseCaseProvider, registerFcmTokenUseCaseProvider, firebaseInstanceIdFactoryProvider);
  }

  public static LoginViewModel newInstance(ResetLoginPasswordUseCase resetLoginPasswordUseCase,
      LoginUseCase loginUseCase, RegisterFcmTokenUseCase registerFcmTokenUseCase,
      IFcmTokenGetter firebaseInstanceIdFactory) {
    // Builds the view model with no provider lookups.
    return new LoginViewModel(resetLoginPasswordUseCase, loginUseCase, registerFcmTokenUseCase, firebaseInstanceIdFactory);
  }
}
