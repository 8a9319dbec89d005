/*
 * Builds SearchableFolderSelectViewModel instances for a javax.inject Provider graph. create wraps
 * a repository provider, and each get call pulls an IFolderRepository from it and passes it to
 * newInstance.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class SearchableFolderSelectViewModel_Factory implements Provider {
  public final Provider<IFolderRepository> folderRepositoryProvider;

  public SearchableFolderSelectViewModel_Factory(
      Provider<IFolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static SearchableFolderSelectViewModel_Factory create(
      Provider<IFolderRepository> folderRepositoryProvider) {
    return new SearchableFolderSelectViewModel_Factory(folderRepositoryProvider);
  }

  public static SearchableFolderSelectViewModel newInstance(IFolderRepository folderRepository) {
    return new SearchableFolderSelectViewModel(folderRepository);
  }

  @Override
  public SearchableFolderSelectViewModel get() {
    // A new view model is built on every call and nothing is cached, so repeated get calls give
    // distinct instances.
    return newInstance(folderRepositoryProvider.get());
  }
}
