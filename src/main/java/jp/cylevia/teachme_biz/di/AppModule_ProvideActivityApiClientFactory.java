/*
 * Factory that exposes an ActivityApiClient as IActivityApiClient: get() takes a client from its
 * provider and runs it through the module's provider method via the static helper. A null from the
 * module fails at once instead of reaching callers.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.infrastructure.api.activity.ActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;

public final class AppModule_ProvideActivityApiClientFactory implements Factory<IActivityApiClient> {
  public final AppModule module;

  public final Provider<ActivityApiClient> apiClientProvider;

  public AppModule_ProvideActivityApiClientFactory(AppModule module,
      Provider<ActivityApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IActivityApiClient get() {
    // Each call asks the provider for a client, so whether instances repeat depends on that
    // provider.
    return provideActivityApiClient(module, apiClientProvider.get());
  }

  public static AppModule_ProvideActivityApiClientFactory create(AppModule module,
      Provider<ActivityApiClient> apiClientProvider) {
    return new AppModule_ProvideActivityApiClientFactory(module, apiClientProvider);
  }

  public static IActivityApiClient provideActivityApiClient(AppModule instance,
      ActivityApiClient apiClient) {
    // Throws NullPointerException with this message on a null result.
    return Objects.requireNonNull(instance.provideActivityApiClient(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
