/*
 * Creates SaveRevisionUseCase objects on demand from a provider of IRevisionRepository. Each get
 * fetches a repository and builds a new use case through newInstance, and the factory keeps no
 * instance between calls.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IRevisionRepository;

public final class SaveRevisionUseCase_Factory implements Provider<SaveRevisionUseCase> {
  public final Provider<IRevisionRepository> repositoryProvider;

  /**
   * Stores the provider without calling it, so no repository is created at construction.
   */
  public SaveRevisionUseCase_Factory(Provider<IRevisionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveRevisionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveRevisionUseCase_Factory create(
      Provider<IRevisionRepository> repositoryProvider) {
    return new SaveRevisionUseCase_Factory(repositoryProvider);
  }

  public static SaveRevisionUseCase newInstance(IRevisionRepository repository) {
    return new SaveRevisionUseCase(repository);
  }
}
