package jp.cylevia.teachme_biz.ui.login;

import b7.ViewModelCreator;

import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase;
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;

/**
 * Caches nothing, so every get() builds a new LoginViewModel and asks all four providers again.
 */
public final class LoginViewModel_Factory implements ViewModelCreator<LoginViewModel> {
  public final ViewModelCreator<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider;

  public final ViewModelCreator<LoginUseCase> loginUseCaseProvider;

  public final ViewModelCreator<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider;

  public final ViewModelCreator<IFcmTokenGetter> firebaseInstanceIdFactoryProvider;

  public LoginViewModel_Factory(
      ViewModelCreator<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider,
      ViewModelCreator<LoginUseCase> loginUseCaseProvider,
      ViewModelCreator<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      ViewModelCreator<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
    this.resetLoginPasswordUseCaseProvider = resetLoginPasswordUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
    this.firebaseInstanceIdFactoryProvider = firebaseInstanceIdFactoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are asked in constructor order: reset-password, login, FCM-token registration,
    // then the token getter.
    return newInstance(resetLoginPasswordUseCaseProvider.get(), loginUseCaseProvider.get(), registerFcmTokenUseCaseProvider.get(), firebaseInstanceIdFactoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      ViewModelCreator<ResetLoginPasswordUseCase> resetLoginPasswordUseCaseProvider,
      ViewModelCreator<LoginUseCase> loginUseCaseProvider,
      ViewModelCreator<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider,
      ViewModelCreator<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
    return new LoginViewModel_Factory(resetLoginPasswordUseCaseProvider, loginUseCaseProvider, registerFcmTokenUseCaseProvider, firebaseInstanceIdFactoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without the providers. The
   * arguments go to the constructor in the same order, so a swap would be a compile error only
   * where the types differ.
   */
  public static LoginViewModel newInstance(ResetLoginPasswordUseCase resetLoginPasswordUseCase,
      LoginUseCase loginUseCase, RegisterFcmTokenUseCase registerFcmTokenUseCase,
      IFcmTokenGetter firebaseInstanceIdFactory) {
    return new LoginViewModel(resetLoginPasswordUseCase, loginUseCase, registerFcmTokenUseCase, firebaseInstanceIdFactory);
  }
}
