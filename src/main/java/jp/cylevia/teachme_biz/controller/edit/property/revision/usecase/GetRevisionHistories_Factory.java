/*
 * Builds GetRevisionHistories objects, each wrapping an IRevisionRepository from
 * repositoryProvider. create and the constructor only store the provider. The repository is
 * fetched when get runs, once per call, and passed through newInstance.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IRevisionRepository;

public final class GetRevisionHistories_Factory implements Provider<GetRevisionHistories> {
  public final Provider<IRevisionRepository> repositoryProvider;

  public GetRevisionHistories_Factory(
      Provider<IRevisionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRevisionHistories get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRevisionHistories_Factory create(
      Provider<IRevisionRepository> repositoryProvider) {
    return new GetRevisionHistories_Factory(repositoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold a repository.
   */
  public static GetRevisionHistories newInstance(IRevisionRepository repository) {
    return new GetRevisionHistories(repository);
  }
}
