package jp.cylevia.teachme_biz.controller.browse.list.search;

import b7.a_2;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

/**
 * Every get() builds a new SearchableFolderSelectViewModel and fetches a fresh repository from the
 * provider each time.
 */
public final class SearchableFolderSelectViewModel_Factory implements a_2 {
  public final a_2<IFolderRepository> folderRepositoryProvider;

  public SearchableFolderSelectViewModel_Factory(
      a_2<IFolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static SearchableFolderSelectViewModel_Factory create(
      a_2<IFolderRepository> folderRepositoryProvider) {
    return new SearchableFolderSelectViewModel_Factory(folderRepositoryProvider);
  }

  public static SearchableFolderSelectViewModel newInstance(IFolderRepository folderRepository) {
    return new SearchableFolderSelectViewModel(folderRepository);
  }

  @Override
  public SearchableFolderSelectViewModel get() {
    // The repository is resolved at get() time, not at construction, so the provider decides
    // whether instances are shared.
    return newInstance(folderRepositoryProvider.get());
  }
}
