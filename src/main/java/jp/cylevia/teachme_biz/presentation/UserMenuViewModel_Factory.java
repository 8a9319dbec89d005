/*
 * Builds UserMenuViewModel from a LoadMyProfileUseCase. create wraps the provider, and each get
 * call draws a use case from it and passes that to newInstance, which runs the constructor.
 */
package jp.cylevia.teachme_biz.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.application.user.LoadMyProfileUseCase;

public final class UserMenuViewModel_Factory implements Factory<UserMenuViewModel> {
  public final Provider<LoadMyProfileUseCase> getMyProfileUseCaseProvider;

  public UserMenuViewModel_Factory(
      Provider<LoadMyProfileUseCase> getMyProfileUseCaseProvider) {
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
  }

  public static UserMenuViewModel_Factory create(
      Provider<LoadMyProfileUseCase> getMyProfileUseCaseProvider) {
    return new UserMenuViewModel_Factory(getMyProfileUseCaseProvider);
  }

  public static UserMenuViewModel newInstance(LoadMyProfileUseCase getMyProfileUseCase) {
    return new UserMenuViewModel(getMyProfileUseCase);
  }

  @Override
  public UserMenuViewModel get() {
    // Makes a new provider.get() call each time, so whether instances are shared depends on the
    // provider's scope.
    return newInstance(getMyProfileUseCaseProvider.get());
  }
}
