/*
 * Supplies the TMAccountManager. get resolves a Context, and the static helper passes it to
 * AppModule.provideTmAccountManager, throwing NullPointerException if the module returns null. The
 * factory holds no manager itself. Each get call repeats the module call and yields whatever the
 * module method returns for that call.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTmAccountManagerFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideTmAccountManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TMAccountManager get() {
    return provideTmAccountManager(module, contextProvider.get());
  }

  public static AppModule_ProvideTmAccountManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTmAccountManagerFactory(module, contextProvider);
  }

  public static TMAccountManager provideTmAccountManager(AppModule instance, Context context) {
    TMAccountManager manager = instance.provideTmAccountManager(context);
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
