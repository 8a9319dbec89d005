/*
 * Factory that hands out a BrowseManualRepository as IBrowseManualRepository: get() pulls the
 * concrete repository from its provider, the static helper passes it to the module, and
 * requireNonNull guards the returned value.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.repository.BrowseManualRepository;
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;

public final class AppModule_ProvideBrowseManualRepositoryFactory implements Factory<IBrowseManualRepository> {
  public final AppModule module;

  public final Provider<BrowseManualRepository> repositoryProvider;

  public AppModule_ProvideBrowseManualRepositoryFactory(AppModule module,
      Provider<BrowseManualRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBrowseManualRepository get() {
    // A provider lookup happens on every get, so no repository is held by this factory.
    return provideBrowseManualRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideBrowseManualRepositoryFactory create(AppModule module,
      Provider<BrowseManualRepository> repositoryProvider) {
    return new AppModule_ProvideBrowseManualRepositoryFactory(module, repositoryProvider);
  }

  public static IBrowseManualRepository provideBrowseManualRepository(AppModule instance,
      BrowseManualRepository repository) {
    // Throws NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(instance.provideBrowseManualRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
