/*
 * Builds the IUpdateNotificationRepository from two inputs. get resolves the update-notification
 * client first and the SharedPreferences second. The static helper then passes both to
 * AppModule.provideUpdateNotificationRepository and throws NullPointerException if it returns
 * null. Java evaluates arguments left to right, so a failure while resolving the client means the
 * preferences are never resolved at all.
 */
package jp.cylevia.teachme_biz.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationClient;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUpdateNotificationRepositoryFactory implements Factory {
  public final AppModule module;

  public final Provider<IUpdateNotificationClient> clientProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideUpdateNotificationRepositoryFactory(AppModule module,
      Provider<IUpdateNotificationClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IUpdateNotificationRepository get() {
    // The client is resolved before the preferences, and the module method receives them in that
    // order.
    return provideUpdateNotificationRepository(module, clientProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideUpdateNotificationRepositoryFactory create(AppModule module,
      Provider<IUpdateNotificationClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideUpdateNotificationRepositoryFactory(module, clientProvider, preferencesProvider);
  }

  public static IUpdateNotificationRepository provideUpdateNotificationRepository(AppModule instance,
      IUpdateNotificationClient client, SharedPreferences preferences) {
    IUpdateNotificationRepository repository = instance.provideUpdateNotificationRepository(client, preferences);
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
