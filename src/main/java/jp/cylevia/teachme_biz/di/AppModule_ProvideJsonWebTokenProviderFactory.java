/*
 * Adapts a concrete JsonWebTokenProvider into the IJsonWebTokenProvider binding. get obtains the
 * concrete instance from providerProvider and hands it to AppModule.provideJsonWebTokenProvider
 * via the static helper. It returns the module's result only after a null check. Callers that
 * already hold both objects can use the static helper and skip the Provider.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideJsonWebTokenProviderFactory implements Factory {
  public final AppModule module;

  // Source of the concrete JsonWebTokenProvider. It is queried anew on every get call, so whether
  // one instance is shared depends on that provider.
  public final Provider<JsonWebTokenProvider> providerProvider;

  public AppModule_ProvideJsonWebTokenProviderFactory(AppModule module,
      Provider<JsonWebTokenProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IJsonWebTokenProvider get() {
    return provideJsonWebTokenProvider(module, providerProvider.get());
  }

  public static AppModule_ProvideJsonWebTokenProviderFactory create(AppModule module,
      Provider<JsonWebTokenProvider> providerProvider) {
    return new AppModule_ProvideJsonWebTokenProviderFactory(module, providerProvider);
  }

  public static IJsonWebTokenProvider provideJsonWebTokenProvider(AppModule instance,
      JsonWebTokenProvider provider) {
    IJsonWebTokenProvider tokenProvider = instance.provideJsonWebTokenProvider(provider);
    Objects.requireNonNull(tokenProvider, "Cannot return null from a non-@Nullable @Provides method");
    return tokenProvider;
  }
}
