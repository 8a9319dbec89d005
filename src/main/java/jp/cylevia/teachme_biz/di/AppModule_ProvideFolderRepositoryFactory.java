/*
 * Factory that builds an IFolderRepository from three inputs: get() pulls an API client, a
 * SharedPreferences store and an account manager from their providers, then the static helper
 * passes them to AppModule and rejects a null result. Because AppModule builds a new repository on
 * each call, every get() yields a new repository.
 */
package jp.cylevia.teachme_biz.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class AppModule_ProvideFolderRepositoryFactory implements Factory<IFolderRepository> {
  public final AppModule module;

  public final Provider<TeachmeBizClient> clientProvider;

  /**
   * This provider must supply the permanence store, since that is what the module's parameter
   * names.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TMAccountManager> managerProvider;

  public AppModule_ProvideFolderRepositoryFactory(AppModule module,
      Provider<TeachmeBizClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TMAccountManager> managerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public IFolderRepository get() {
    // The three providers are read left to right, client first, then preferences, then account
    // manager, each once per get.
    return provideFolderRepository(module, clientProvider.get(), preferencesProvider.get(), managerProvider.get());
  }

  public static AppModule_ProvideFolderRepositoryFactory create(AppModule module,
      Provider<TeachmeBizClient> clientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TMAccountManager> managerProvider) {
    // Static alias for the constructor, taking the same four arguments in the same order.
    return new AppModule_ProvideFolderRepositoryFactory(module, clientProvider, preferencesProvider, managerProvider);
  }

  public static IFolderRepository provideFolderRepository(AppModule instance,
      TeachmeBizClient client, SharedPreferences permanenceSharedPreferences,
      TMAccountManager accountManager) {
    // requireNonNull throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideFolderRepository(client, permanenceSharedPreferences, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
