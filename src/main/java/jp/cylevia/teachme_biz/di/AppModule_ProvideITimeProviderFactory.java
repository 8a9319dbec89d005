/*
 * Supplies the ITimeProvider binding. get calls the static provideITimeProvider, which invokes
 * AppModule.provideITimeProvider on every call and throws NullPointerException when it returns
 * null. The only state is the module reference set at construction.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;

import java.util.Objects;

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideITimeProviderFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideITimeProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ITimeProvider get() {
    return provideITimeProvider(module);
  }

  public static AppModule_ProvideITimeProviderFactory create(AppModule module) {
    return new AppModule_ProvideITimeProviderFactory(module);
  }

  public static ITimeProvider provideITimeProvider(AppModule instance) {
    ITimeProvider provider = instance.provideITimeProvider();
    // A null time provider fails here, where it is resolved, rather than later where it is used.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
