/*
 * Factory that turns an ApiLogger from its provider into an IApiLogger by way of AppModule; the
 * static helper does the call and refuses a null result.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.commons.log.ApiLogger;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;

public final class AppModule_ProvideApiLoggerFactory implements Factory<IApiLogger> {
  public final AppModule module;

  public final Provider<ApiLogger> loggerProvider;

  public AppModule_ProvideApiLoggerFactory(AppModule module,
      Provider<ApiLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IApiLogger get() {
    // The logger is fetched from the provider on each get.
    return provideApiLogger(module, loggerProvider.get());
  }

  public static AppModule_ProvideApiLoggerFactory create(AppModule module,
      Provider<ApiLogger> loggerProvider) {
    return new AppModule_ProvideApiLoggerFactory(module, loggerProvider);
  }

  public static IApiLogger provideApiLogger(AppModule instance, ApiLogger apiLogger) {
    // A null from the module throws NullPointerException here.
    return Objects.requireNonNull(instance.provideApiLogger(apiLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
