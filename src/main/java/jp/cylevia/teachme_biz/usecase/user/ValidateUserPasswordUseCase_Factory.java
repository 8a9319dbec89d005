package jp.cylevia.teachme_biz.usecase.user;

import android.content.SharedPreferences;

import b7.a_2;

import jp.cylevia.teachme_biz.domain.UserPasswordValidator;

/**
 * Creates ValidateUserPasswordUseCase, which needs both SharedPreferences and the password
 * validator.
 */
public final class ValidateUserPasswordUseCase_Factory implements a_2 {
  public final a_2<SharedPreferences> sharedPreferencesProvider;

  public final a_2<UserPasswordValidator> userPasswordValidatorProvider;

  public ValidateUserPasswordUseCase_Factory(
      a_2<SharedPreferences> sharedPreferencesProvider,
      a_2<UserPasswordValidator> userPasswordValidatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userPasswordValidatorProvider = userPasswordValidatorProvider;
  }

  @Override
  public ValidateUserPasswordUseCase get() {
    // SharedPreferences is fetched before the validator, and each get() builds a new use case.
    return newInstance(sharedPreferencesProvider.get(), userPasswordValidatorProvider.get());
  }

  public static ValidateUserPasswordUseCase_Factory create(
      a_2<SharedPreferences> sharedPreferencesProvider,
      a_2<UserPasswordValidator> userPasswordValidatorProvider) {
    return new ValidateUserPasswordUseCase_Factory(sharedPreferencesProvider, userPasswordValidatorProvider);
  }

  /**
   * Parameter order, preferences then validator, must match the use case constructor.
   */
  public static ValidateUserPasswordUseCase newInstance(SharedPreferences sharedPreferences,
      UserPasswordValidator userPasswordValidator) {
    return new ValidateUserPasswordUseCase(sharedPreferences, userPasswordValidator);
  }
}
