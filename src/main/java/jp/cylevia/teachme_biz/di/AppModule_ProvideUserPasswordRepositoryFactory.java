/*
 * Builds the IUserPasswordRepository. get resolves a TeachmeBizClient and then SharedPreferences,
 * and the static helper passes both to AppModule.provideUserPasswordRepository, throwing
 * NullPointerException when it returns null. Arguments are evaluated left to right, so an
 * exception while resolving the client means the preferences are never requested. Nothing is
 * cached, so each get call produces whatever the module returns for that call.
 */
package jp.cylevia.teachme_biz.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserPasswordRepositoryFactory implements Factory {
  public final AppModule module;

  public final Provider<TeachmeBizClient> clientProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideUserPasswordRepositoryFactory(AppModule module,
      Provider<TeachmeBizClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IUserPasswordRepository get() {
    // Both dependencies are resolved on every call. The client is rebuilt each time unless its
    // Provider caches it.
    return provideUserPasswordRepository(module, clientProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideUserPasswordRepositoryFactory create(AppModule module,
      Provider<TeachmeBizClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideUserPasswordRepositoryFactory(module, clientProvider, preferencesProvider);
  }

  public static IUserPasswordRepository provideUserPasswordRepository(AppModule instance,
      TeachmeBizClient client, SharedPreferences preferences) {
    IUserPasswordRepository repository = instance.provideUserPasswordRepository(client, preferences);
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
