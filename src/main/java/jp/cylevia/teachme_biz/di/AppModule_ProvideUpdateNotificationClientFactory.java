/*
 * Builds the IUpdateNotificationClient from a Retrofit instance. get resolves Retrofit from
 * retrofitProvider and passes it to AppModule.provideUpdateNotificationClient through the static
 * helper, which throws NullPointerException if the module returns null. Its result type is what
 * AppModule_ProvideUpdateNotificationRepositoryFactory takes as its client.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUpdateNotificationClientFactory implements Factory {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUpdateNotificationClientFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUpdateNotificationClient get() {
    return provideUpdateNotificationClient(module, retrofitProvider.get());
  }

  public static AppModule_ProvideUpdateNotificationClientFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUpdateNotificationClientFactory(module, retrofitProvider);
  }

  public static IUpdateNotificationClient provideUpdateNotificationClient(AppModule instance,
      Retrofit retrofit) {
    IUpdateNotificationClient client = instance.provideUpdateNotificationClient(retrofit);
    // Failing here keeps a null client from reaching any repository built on it.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
