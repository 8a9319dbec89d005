/*
 * Factory that turns a FolderApiClient from its provider into IFolderApiClient through AppModule,
 * with the static helper doing the module call and the null check.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.infrastructure.api.folder.FolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;

public final class AppModule_ProvideFolderApiFactory implements Factory<IFolderApiClient> {
  public final AppModule module;

  public final Provider<FolderApiClient> apiProvider;

  public AppModule_ProvideFolderApiFactory(AppModule module,
      Provider<FolderApiClient> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IFolderApiClient get() {
    // The provider is consulted on every call.
    return provideFolderApi(module, apiProvider.get());
  }

  public static AppModule_ProvideFolderApiFactory create(AppModule module,
      Provider<FolderApiClient> apiProvider) {
    return new AppModule_ProvideFolderApiFactory(module, apiProvider);
  }

  public static IFolderApiClient provideFolderApi(AppModule instance, FolderApiClient api) {
    // Throws NullPointerException if the module returns null.
    return Objects.requireNonNull(instance.provideFolderApi(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
