/*
 * Supplies the TeachmeBizClient. get resolves a Context, and the static provideTeachmeBizClient
 * passes it to the matching AppModule method, throwing NullPointerException if that method returns
 * null. The same client type is the input of the authenticator factory and of the user-password
 * repository factory. A failure here therefore also stops those factories whenever their client
 * provider is backed by this binding.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTeachmeBizClientFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideTeachmeBizClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeachmeBizClient get() {
    return provideTeachmeBizClient(module, contextProvider.get());
  }

  public static AppModule_ProvideTeachmeBizClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTeachmeBizClientFactory(module, contextProvider);
  }

  public static TeachmeBizClient provideTeachmeBizClient(AppModule instance, Context context) {
    TeachmeBizClient client = instance.provideTeachmeBizClient(context);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
