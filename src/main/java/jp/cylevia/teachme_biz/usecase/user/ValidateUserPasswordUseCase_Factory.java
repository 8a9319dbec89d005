/*
 * Builds ValidateUserPasswordUseCase from two providers, one for SharedPreferences and one for
 * UserPasswordValidator. get reads the SharedPreferences provider first, then the validator
 * provider, and hands both values to newInstance. newInstance calls the constructor with the
 * arguments in that same order.
 */
package jp.cylevia.teachme_biz.usecase.user;

import android.content.SharedPreferences;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.UserPasswordValidator;

public final class ValidateUserPasswordUseCase_Factory implements Provider {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserPasswordValidator> userPasswordValidatorProvider;

  public ValidateUserPasswordUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserPasswordValidator> userPasswordValidatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userPasswordValidatorProvider = userPasswordValidatorProvider;
  }

  @Override
  public ValidateUserPasswordUseCase get() {
    // Both providers are asked again on every call, so each use case gets whatever instances they
    // return at that moment.
    return newInstance(sharedPreferencesProvider.get(), userPasswordValidatorProvider.get());
  }

  public static ValidateUserPasswordUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserPasswordValidator> userPasswordValidatorProvider) {
    return new ValidateUserPasswordUseCase_Factory(sharedPreferencesProvider, userPasswordValidatorProvider);
  }

  /**
   * The parameter order must match the ValidateUserPasswordUseCase constructor, with preferences
   * first and validator second.
   */
  public static ValidateUserPasswordUseCase newInstance(SharedPreferences sharedPreferences,
      UserPasswordValidator userPasswordValidator) {
    return new ValidateUserPasswordUseCase(sharedPreferences, userPasswordValidator);
  }
}
