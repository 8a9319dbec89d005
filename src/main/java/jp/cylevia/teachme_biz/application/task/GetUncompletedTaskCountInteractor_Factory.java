package jp.cylevia.teachme_biz.application.task;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

/**
 * Builds a GetUncompletedTaskCountInteractor from the account preferences provider.
 */
public final class GetUncompletedTaskCountInteractor_Factory implements Factory<GetUncompletedTaskCountInteractor> {
  public final Provider<SharedPreferences> preferencesProvider;

  public GetUncompletedTaskCountInteractor_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetUncompletedTaskCountInteractor get() {
    // The provider is queried on every get, so a new interactor comes back each time.
    return newInstance(preferencesProvider.get());
  }

  public static GetUncompletedTaskCountInteractor_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new GetUncompletedTaskCountInteractor_Factory(preferencesProvider);
  }

  public static GetUncompletedTaskCountInteractor newInstance(SharedPreferences preferences) {
    return new GetUncompletedTaskCountInteractor(preferences);
  }
}
