/*
 * Supplies BrowseManualRepository instances from three providers: the TeachmeBizClient API client,
 * a BrowseListDao and a Context. create only captures the providers. Each get() then resolves all
 * three and builds a new repository through newInstance.
 */
package jp.cylevia.teachme_biz.repository;

import android.content.Context;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao;

public final class BrowseManualRepository_Factory implements Provider<BrowseManualRepository> {
  public final Provider<TeachmeBizClient> apiClientProvider;

  public final Provider<BrowseListDao> browseListDaoProvider;

  public final Provider<Context> contextProvider;

  public BrowseManualRepository_Factory(Provider<TeachmeBizClient> apiClientProvider,
      Provider<BrowseListDao> browseListDaoProvider,
      Provider<Context> contextProvider) {
    this.apiClientProvider = apiClientProvider;
    this.browseListDaoProvider = browseListDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowseManualRepository get() {
    // Resolution order is API client, DAO, then Context, matching the constructor's parameter
    // order. No result is cached here.
    return newInstance(apiClientProvider.get(), browseListDaoProvider.get(), contextProvider.get());
  }

  public static BrowseManualRepository_Factory create(
      Provider<TeachmeBizClient> apiClientProvider,
      Provider<BrowseListDao> browseListDaoProvider,
      Provider<Context> contextProvider) {
    return new BrowseManualRepository_Factory(apiClientProvider, browseListDaoProvider, contextProvider);
  }

  /**
   * Constructs the repository directly from values that are already resolved.
   */
  public static BrowseManualRepository newInstance(TeachmeBizClient apiClient,
      BrowseListDao browseListDao, Context context) {
    return new BrowseManualRepository(apiClient, browseListDao, context);
  }
}
