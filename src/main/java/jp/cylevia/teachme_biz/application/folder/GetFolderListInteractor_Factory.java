/*
 * Wraps a folder repository provider so Dagger can build folder-list interactors on demand. get
 * asks the provider at call time, not at construction, so a provider bound to a scope decides
 * whether instances share a repository. create and the constructor behave alike, and newInstance
 * skips the provider altogether.
 */
package jp.cylevia.teachme_biz.application.folder;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.domain.folder.repository.IFolderRepository;

/**
 * Builds a GetFolderListInteractor around the repository that the provider returns at each get() call.
 */
public final class GetFolderListInteractor_Factory implements Factory<GetFolderListInteractor> {
  public final Provider<? extends IFolderRepository> repositoryProvider;

  public GetFolderListInteractor_Factory(Provider<? extends IFolderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFolderListInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFolderListInteractor_Factory create(Provider<? extends IFolderRepository> repositoryProvider) {
    return new GetFolderListInteractor_Factory(repositoryProvider);
  }

  public static GetFolderListInteractor newInstance(IFolderRepository repository) {
    return new GetFolderListInteractor(repository);
  }
}
