/*
 * Factory for BrowseListDao with no inputs besides the module: get() goes straight to the static
 * helper, which calls the module and checks the result is not null.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;

import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao;

public final class AppModule_ProvideBrowseListDaoFactory implements Factory<BrowseListDao> {
  public final AppModule module;

  public AppModule_ProvideBrowseListDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BrowseListDao get() {
    return provideBrowseListDao(module);
  }

  public static AppModule_ProvideBrowseListDaoFactory create(AppModule module) {
    return new AppModule_ProvideBrowseListDaoFactory(module);
  }

  public static BrowseListDao provideBrowseListDao(AppModule instance) {
    // Fails with NullPointerException if getInstance in the module yields null.
    return Objects.requireNonNull(instance.provideBrowseListDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
