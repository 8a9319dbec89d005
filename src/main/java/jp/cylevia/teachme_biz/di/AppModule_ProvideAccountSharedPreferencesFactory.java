/*
 * Factory for the account SharedPreferences: get() pulls the Application from its provider on
 * every call and passes it, with the module, to the static helper, which calls AppModule and
 * rejects a null result.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class AppModule_ProvideAccountSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideAccountSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Looks up the Application on each call; nothing is cached here.
    return provideAccountSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideAccountSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAccountSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideAccountSharedPreferences(AppModule instance,
      Application application) {
    // requireNonNull throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideAccountSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
