package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase;

import inject.ViewModelCreator;

import jp.cylevia.teachme_biz.repository.IRevisionRepository;

/**
 * Creates SaveRevisionUseCase around an IRevisionRepository supplied lazily by the provider.
 */
public final class SaveRevisionUseCase_Factory implements ViewModelCreator<SaveRevisionUseCase> {
  public final ViewModelCreator<IRevisionRepository> repositoryProvider;

  public SaveRevisionUseCase_Factory(ViewModelCreator<IRevisionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveRevisionUseCase get() {
    // The repository is resolved at get() time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static SaveRevisionUseCase_Factory create(
      ViewModelCreator<IRevisionRepository> repositoryProvider) {
    return new SaveRevisionUseCase_Factory(repositoryProvider);
  }

  public static SaveRevisionUseCase newInstance(IRevisionRepository repository) {
    return new SaveRevisionUseCase(repository);
  }
}
