/*
 * Supplies a UserPasswordValidator by asking the held PasswordModule for one; get() and the static
 * provideUserPasswordValidator share one path, so both fail the same way on a null result.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;

import java.util.Objects;

import jp.cylevia.teachme_biz.domain.UserPasswordValidator;

public final class PasswordModule_ProvideUserPasswordValidatorFactory implements Factory<UserPasswordValidator> {
  public final PasswordModule module;

  public PasswordModule_ProvideUserPasswordValidatorFactory(PasswordModule module) {
    this.module = module;
  }

  @Override
  public UserPasswordValidator get() {
    return provideUserPasswordValidator(module);
  }

  public static PasswordModule_ProvideUserPasswordValidatorFactory create(PasswordModule module) {
    return new PasswordModule_ProvideUserPasswordValidatorFactory(module);
  }

  public static UserPasswordValidator provideUserPasswordValidator(PasswordModule instance) {
    UserPasswordValidator validator = instance.provideUserPasswordValidator();
    // A null validator from the module throws NullPointerException with this message here, so
    // callers of get() never receive null.
    Objects.requireNonNull(validator, "Cannot return null from a non-@Nullable @Provides method");
    return validator;
  }
}
