/*
 * Supplies the IHeaders binding from AppModule. get delegates to the static provideHeaders, which
 * calls the module method on every call and rejects a null result with a NullPointerException. It
 * needs no other dependency, so create takes only the module.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;

import java.util.Objects;

import jp.cylevia.teachme_biz.common_api.IHeaders;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHeadersFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideHeadersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHeaders get() {
    return provideHeaders(module);
  }

  public static AppModule_ProvideHeadersFactory create(AppModule module) {
    return new AppModule_ProvideHeadersFactory(module);
  }

  public static IHeaders provideHeaders(AppModule instance) {
    IHeaders headers = instance.provideHeaders();
    Objects.requireNonNull(headers, "Cannot return null from a non-@Nullable @Provides method");
    return headers;
  }
}
