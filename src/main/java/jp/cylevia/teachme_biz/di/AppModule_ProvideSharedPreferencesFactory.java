/*
 * Supplies the SharedPreferences built by AppModule.provideSharedPreferences. get resolves the
 * Application, then the static helper calls the module method and fails with NullPointerException
 * on null. Its result type matches what the update-notification and user-password repository
 * factories take through Provider<SharedPreferences>. Which binding actually feeds those factories
 * is set outside this class.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSharedPreferencesFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance,
      Application application) {
    SharedPreferences preferences = instance.provideSharedPreferences(application);
    // A null store stops resolution here with the message shown.
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
