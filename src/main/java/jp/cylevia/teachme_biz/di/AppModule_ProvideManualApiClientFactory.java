/*
 * Turns a ManualApiClient into the IManualApiClient binding. get takes the concrete client from
 * apiClientProvider and passes it through AppModule.provideManualApiClient. The static helper
 * throws NullPointerException if the module returns null. Nothing is cached here, and each get
 * call repeats both steps.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.ManualApiClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideManualApiClientFactory implements Factory {
  public final AppModule module;

  // Queried on every get call; the concrete client it returns is exactly what the module method
  // receives.
  public final Provider<ManualApiClient> apiClientProvider;

  public AppModule_ProvideManualApiClientFactory(AppModule module,
      Provider<ManualApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IManualApiClient get() {
    return provideManualApiClient(module, apiClientProvider.get());
  }

  public static AppModule_ProvideManualApiClientFactory create(AppModule module,
      Provider<ManualApiClient> apiClientProvider) {
    return new AppModule_ProvideManualApiClientFactory(module, apiClientProvider);
  }

  public static IManualApiClient provideManualApiClient(AppModule instance,
      ManualApiClient apiClient) {
    IManualApiClient client = instance.provideManualApiClient(apiClient);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
