/*
 * Supplies the TeachmeBizClientKt. get resolves a Context from contextProvider and hands it to
 * AppModule.provideTeachmeBizClientKt through the static helper, which rejects a null result with
 * NullPointerException. It is separate from AppModule_ProvideTeachmeBizClientFactory: both take a
 * Context but call different module methods and return different types.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTeachmeBizClientKtFactory implements Factory {
  public final AppModule module;

  // Queried on each get call, before the module method runs.
  public final Provider<Context> contextProvider;

  public AppModule_ProvideTeachmeBizClientKtFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeachmeBizClientKt get() {
    return provideTeachmeBizClientKt(module, contextProvider.get());
  }

  public static AppModule_ProvideTeachmeBizClientKtFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTeachmeBizClientKtFactory(module, contextProvider);
  }

  public static TeachmeBizClientKt provideTeachmeBizClientKt(AppModule instance, Context context) {
    TeachmeBizClientKt client = instance.provideTeachmeBizClientKt(context);
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
