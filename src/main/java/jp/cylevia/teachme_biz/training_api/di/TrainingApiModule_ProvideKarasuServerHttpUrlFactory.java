/*
 * Supplies the server base HttpUrl for dependency injection by asking TrainingApiModule to build
 * it from an Android Context. get() reads the Context from its provider on each call and hands it
 * to the static provideKarasuServerHttpUrl, which rejects a null result.
 */
package jp.cylevia.teachme_biz.training_api.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import okhttp3.HttpUrl;

public final class TrainingApiModule_ProvideKarasuServerHttpUrlFactory implements Factory<HttpUrl> {
  public final TrainingApiModule module;

  public final Provider<Context> contextProvider;

  public TrainingApiModule_ProvideKarasuServerHttpUrlFactory(TrainingApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    // The Context is pulled from its provider on each get(), not once at construction, so a new
    // HttpUrl is built on every call.
    return provideKarasuServerHttpUrl(module, contextProvider.get());
  }

  public static TrainingApiModule_ProvideKarasuServerHttpUrlFactory create(TrainingApiModule module,
      Provider<Context> contextProvider) {
    return new TrainingApiModule_ProvideKarasuServerHttpUrlFactory(module, contextProvider);
  }

  public static HttpUrl provideKarasuServerHttpUrl(TrainingApiModule instance, Context context) {
    // A null from the module method throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideKarasuServerHttpUrl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
