/*
 * Supplies the Retrofit instance. get resolves a Context from contextProvider and passes it to
 * AppModule.provideRetrofit through the static helper, which throws NullPointerException if the
 * module returns null. AppModule_ProvideUpdateNotificationClientFactory takes a Retrofit of this
 * type as its input.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRetrofitFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, contextProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRetrofitFactory(module, contextProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, Context context) {
    Retrofit retrofit = instance.provideRetrofit(context);
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
