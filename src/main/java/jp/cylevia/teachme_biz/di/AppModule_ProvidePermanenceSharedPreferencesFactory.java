/*
 * Supplies a SharedPreferences instance that AppModule.providePermanenceSharedPreferences builds
 * from the Application. get resolves the Application, then the static helper calls the module and
 * throws NullPointerException on a null result. It has the same shape as
 * AppModule_ProvideSharedPreferencesFactory but calls a different module method, so the two can
 * yield different preference stores.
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
public final class AppModule_ProvidePermanenceSharedPreferencesFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidePermanenceSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePermanenceSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvidePermanenceSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePermanenceSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePermanenceSharedPreferences(AppModule instance,
      Application application) {
    // Which preferences store is opened is decided inside the module method.
    SharedPreferences preferences = instance.providePermanenceSharedPreferences(application);
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
