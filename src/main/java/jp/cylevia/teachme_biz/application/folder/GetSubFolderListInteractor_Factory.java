/*
 * Produces GetSubFolderListInteractor instances for the dependency graph. The stored provider is
 * read only in get, which passes the repository to newInstance, the single place the constructor
 * is called. Callers that already hold a repository may call newInstance themselves.
 */
package jp.cylevia.teachme_biz.application.folder;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.folder.repository.IFolderRepository;

/**
 * Builds a GetSubFolderListInteractor around the repository that the provider returns at each get() call.
 */
public final class GetSubFolderListInteractor_Factory implements Factory<GetSubFolderListInteractor> {
  /**
   * Set once in the constructor and never reassigned.
   */
  public final Provider<? extends IFolderRepository> repositoryProvider;

  public GetSubFolderListInteractor_Factory(Provider<? extends IFolderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSubFolderListInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSubFolderListInteractor_Factory create(Provider<? extends IFolderRepository> repositoryProvider) {
    return new GetSubFolderListInteractor_Factory(repositoryProvider);
  }

  public static GetSubFolderListInteractor newInstance(IFolderRepository repository) {
    return new GetSubFolderListInteractor(repository);
  }
}
