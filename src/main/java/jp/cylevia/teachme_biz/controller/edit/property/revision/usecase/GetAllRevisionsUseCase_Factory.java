/*
 * Assembles GetAllRevisionsUseCase objects from three providers: a revision repository, a folder
 * repository and a FolderFormatter. get pulls one value from each provider, in that order, and
 * hands them to newInstance, which calls the use case constructor. Nothing is cached, so each call
 * yields a new use case.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.repository.IRevisionRepository;

public final class GetAllRevisionsUseCase_Factory implements Provider<GetAllRevisionsUseCase> {
  public final Provider<IRevisionRepository> repositoryProvider;

  public final Provider<IFolderRepository> folderRepositoryProvider;

  public final Provider<FolderFormatter> folderFormatterProvider;

  public GetAllRevisionsUseCase_Factory(
      Provider<IRevisionRepository> repositoryProvider,
      Provider<IFolderRepository> folderRepositoryProvider,
      Provider<FolderFormatter> folderFormatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.folderFormatterProvider = folderFormatterProvider;
  }

  @Override
  public GetAllRevisionsUseCase get() {
    // When folderFormatterProvider is a FolderFormatter_Factory, each use case receives its own
    // new formatter, since that factory's get builds one per call.
    return newInstance(repositoryProvider.get(), folderRepositoryProvider.get(), folderFormatterProvider.get());
  }

  public static GetAllRevisionsUseCase_Factory create(
      Provider<IRevisionRepository> repositoryProvider,
      Provider<IFolderRepository> folderRepositoryProvider,
      Provider<FolderFormatter> folderFormatterProvider) {
    return new GetAllRevisionsUseCase_Factory(repositoryProvider, folderRepositoryProvider, folderFormatterProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand; the order must
   * follow the use case constructor.
   */
  public static GetAllRevisionsUseCase newInstance(IRevisionRepository repository,
      IFolderRepository folderRepository, FolderFormatter folderFormatter) {
    return new GetAllRevisionsUseCase(repository, folderRepository, folderFormatter);
  }
}
